/*
 * Sends one getLaunchInfo request built from the command line and prints what the server returns
 * for each input. The first argument is the server address. Each later argument becomes one
 * LaunchInfoInput: it is split on colons into a UID, an action and key=value pairs. All inputs
 * then go to the server together in a single call through the REST binding stub.
 */
import com.oo1.services.loose.officeonline.OfficeOnlineRestBindingStub;
import com.oo1.services.loose.officeonline._2017_11.OfficeOnline;
import com.teamcenter.schemas.soa._2006_03.base.ModelObject;
import com.teamcenter.soa.client.Connection;

/**
 * Prints the Office Online launch info of each item given.
 */
public class LaunchInfoExample
{
    /**
     * @param args the server's address, then items UID:ACTION[:KEY=VALUE...]; an empty UID sends no obj
     */
    public static void main( String[] args )
    {
        Connection connection = new Connection( args[ 0 ] );
        // There is one input per argument after the address, so a lone address gives an empty
        // array.
        OfficeOnline.LaunchInfoInput[] inputs = new OfficeOnline.LaunchInfoInput[ args.length - 1 ];
        for( int ii = 0; ii < inputs.length; ii++ )
        {
            String[] parts = args[ ii + 1 ].split( ":" );
            inputs[ ii ] = new OfficeOnline.LaunchInfoInput();
            // The clientId is the whole raw argument, such as "DOC1:view:ui=en-US", so each
            // printed output can be matched to the argument it came from.
            inputs[ ii ].clientId = args[ ii + 1 ];
            if( !parts[ 0 ].isEmpty() )
            {
                ModelObject wireObject = new ModelObject();
                wireObject.setUid( parts[ 0 ] );
                inputs[ ii ].obj = connection.getModelManager().loadObjectData( wireObject );
            }
            // An argument without a colon splits to one part, so this index throws
            // ArrayIndexOutOfBoundsException.
            inputs[ ii ].action = parts[ 1 ];
            for( int jj = 2; jj < parts.length; jj++ )
            {
                // The limit of 2 keeps later "=" signs in the value, so "a=b=c" gives key "a" and
                // value "b=c". A pair without "=" has no pair[1] and throws. A value can't contain
                // ":", because the argument was already split on it.
                String[] pair = parts[ jj ].split( "=", 2 );
                inputs[ ii ].extraInfo.put( pair[ 0 ], pair[ 1 ] );
            }
        }
        for( OfficeOnline.LaunchInfoOutput output : new OfficeOnlineRestBindingStub( connection ).getLaunchInfo( inputs ).outputs )
        {
            System.out.println( output.clientId + "\n  url:   " + output.oosUrlString + "\n  token: " + output.accessToken + "\n  ttl:   " + output.accessTtl );
        }
    }
}
