// Stand-in for the document-management server: answers getLaunchInfo of OfficeOnline 2017-11.
package standin;

import com.oo1.schemas.officeonline._2017_11.officeonline.GetLaunchInfoInput;
import com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoInput;
import com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutputResponse;
import com.oo1.services.loose.officeonline.OfficeOnlineRestBindingStub;
import com.oo1.services.loose.officeonline._2017_11.OfficeOnline;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teamcenter.schemas.soa._2006_03.base.ServiceData;
import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.internal.client.model.PopulateModel;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * Serves POST /OfficeOnline-2017-11-OfficeOnline/getLaunchInfo on localhost.
 */
public final class OfficeOnlineServer
{
    private static final String PATH = "/OfficeOnline-2017-11-OfficeOnline/getLaunchInfo";
    private static final long TOKEN_TTL_MILLIS = 60 * 60 * 1000;

    private OfficeOnlineServer()
    {
    }

    /**
     * @param args the port
     * @throws Exception when the server can't start
     */
    public static void main( String[] args ) throws Exception
    {
        HttpServer server = start( Integer.parseInt( args[ 0 ] ) );
        System.out.println( "Listening on http://localhost:" + server.getAddress().getPort() );
    }

    /**
     * @param port the port, 0 for a free one
     * @return the started server
     * @throws IOException when the port can't be had
     * @throws JAXBException when the schema can't be loaded
     */
    public static HttpServer start( int port ) throws IOException, JAXBException
    {
        HttpServer server = HttpServer.create( new InetSocketAddress( "localhost", port ), 0 );
        String address = "http://localhost:" + server.getAddress().getPort();
        JAXBContext context = JAXBContext.newInstance( GetLaunchInfoInput.class, LaunchInfoOutputResponse.class );
        server.createContext( "/", exchange -> answer( exchange, context, address ) );
        server.start();
        return server;
    }

    private static void answer( HttpExchange exchange, JAXBContext context, String address ) throws IOException
    {
        try
        {
            if( !exchange.getRequestURI().getPath().equals( PATH ) )
            {
                exchange.sendResponseHeaders( 404, -1 );
                return;
            }
            GetLaunchInfoInput request = (GetLaunchInfoInput)context.createUnmarshaller().unmarshal( exchange.getRequestBody() );
            LaunchInfoOutputResponse response = new LaunchInfoOutputResponse();
            response.setServiceData( new ServiceData() );
            PopulateModel model = new PopulateModel( new ClientDataModel() );
            for( LaunchInfoInput wireInput : request.getInputs() )
            {
                response.getOutputs().add( OfficeOnlineRestBindingStub.toWire( launch( OfficeOnlineRestBindingStub.toLocal( wireInput, model ), address ) ) );
            }
            exchange.getResponseHeaders().set( "Content-Type", "application/xml" );
            exchange.sendResponseHeaders( 200, 0 );
            context.createMarshaller().marshal( response, exchange.getResponseBody() );
        }
        catch( JAXBException e )
        {
            exchange.sendResponseHeaders( 400, -1 );
        }
        finally
        {
            exchange.close();
        }
    }

    private static OfficeOnline.LaunchInfoOutput launch( OfficeOnline.LaunchInfoInput input, String address )
    {
        StringBuilder url = new StringBuilder( address + "/oos/" + encode( input.action ) + "?uid=" + encode( input.obj.getUid() ) );
        for( Object entry : input.extraInfo.entrySet() )
        {
            Map.Entry<?, ?> pair = (Map.Entry<?, ?>)entry;
            url.append( '&' ).append( encode( pair.getKey() ) ).append( '=' ).append( encode( pair.getValue() ) );
        }
        OfficeOnline.LaunchInfoOutput output = new OfficeOnline.LaunchInfoOutput();
        output.clientId = input.clientId;
        output.oosUrlString = url.toString();
        output.accessToken = UUID.randomUUID().toString();
        output.accessTtl = String.valueOf( System.currentTimeMillis() + TOKEN_TTL_MILLIS );
        return output;
    }

    private static String encode( Object text )
    {
        return URLEncoder.encode( String.valueOf( text ), StandardCharsets.UTF_8 );
    }
}
