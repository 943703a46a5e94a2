// Stand-in for the host framework's client connection: only what the library calls.
package com.teamcenter.soa.client;

import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.client.model.PopulateModel;

import java.util.HashMap;
import java.util.Map;

/**
 * A connection to one server: its sender, model manager, client data model and options.
 */
public class Connection
{
    private final Sender sender;
    private final ClientDataModel clientDataModel = new ClientDataModel();
    private final PopulateModel modelManager = new PopulateModel( clientDataModel );
    private final Map<String, String> options = new HashMap<>( Map.of( "OPT_CACHE_MODEL_OBJECTS", "false" ) );

    /**
     * @param serverAddress the server's address, such as http://localhost:8080
     */
    public Connection( String serverAddress )
    {
        sender = new Sender( serverAddress );
    }

    /**
     * @return the sender of this connection's requests
     */
    public Sender getSender()
    {
        return sender;
    }

    /**
     * @return the model manager
     */
    public PopulateModel getModelManager()
    {
        return modelManager;
    }

    /**
     * @return the objects loaded through this connection
     */
    public ClientDataModel getClientDataModel()
    {
        return clientDataModel;
    }

    /**
     * @param name an option's name
     * @return its value, or null
     */
    public String getOption( String name )
    {
        return options.get( name );
    }

    /**
     * @param name an option's name
     * @param value its new value
     */
    public void setOption( String name, String value )
    {
        options.put( name, value );
    }
}
