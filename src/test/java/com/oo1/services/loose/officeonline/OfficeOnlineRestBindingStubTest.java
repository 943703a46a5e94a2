/*
 * Tests OfficeOnlineRestBindingStub against a local OfficeOnlineServer. The server is started once
 * for the class on a free port and shared through the static server and address fields. Each test
 * makes its own Connection, so loaded objects and options don't carry from one test to the next.
 * The input and load helpers build LaunchInfoInput values and client model objects from UIDs. The
 * tests cover the order and content of a round trip's outputs, caching under
 * OPT_CACHE_MODEL_OBJECTS, the static wire/local conversions and the exception from a call to a
 * closed port.
 */
package com.oo1.services.loose.officeonline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oo1.schemas.officeonline._2017_11.officeonline.KeyValueMap;
import com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutputResponse;
import com.oo1.services.loose.officeonline._2017_11.OfficeOnline;
import com.sun.net.httpserver.HttpServer;
import com.teamcenter.schemas.soa._2006_03.base.ModelObject;
import com.teamcenter.schemas.soa._2006_03.base.ServiceData;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.internal.client.model.PopulateModel;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.OfficeOnlineServer;

class OfficeOnlineRestBindingStubTest
{
    private static HttpServer server;
    private static String address;

    @BeforeAll
    static void startServer() throws Exception
    {
        // Port 0 lets the system pick a free port, and the address is read back from the bound
        // socket, so runs don't clash over a fixed port.
        server = OfficeOnlineServer.start( 0 );
        address = "http://localhost:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stopServer()
    {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop( 0 );
    }

    private static OfficeOnline.LaunchInfoInput input( String clientId, com.teamcenter.soa.client.model.ModelObject obj, String action )
    {
        OfficeOnline.LaunchInfoInput input = new OfficeOnline.LaunchInfoInput();
        input.clientId = clientId;
        input.obj = obj;
        input.action = action;
        return input;
    }

    /**
     * Resolves a UID through the connection's own model manager, so the object belongs to that
     * connection's client data model.
     */
    private static com.teamcenter.soa.client.model.ModelObject load( Connection connection, String uid )
    {
        ModelObject wireObject = new ModelObject();
        wireObject.setUid( uid );
        return connection.getModelManager().loadObjectData( wireObject );
    }

    @Test
    void getLaunchInfoAnswersEachInputInOrder()
    {
        Connection connection = new Connection( address );
        OfficeOnline.LaunchInfoInput withExtraInfo = input( "first", load( connection, "DOC1" ), "view" );
        withExtraInfo.extraInfo.put( "ui", "en-US" );

        // Both inputs go in one call, and the second has a null obj, so the result shows both the
        // output order and the handling of an input without an object.
        OfficeOnline.LaunchInfoOutput[] outputs = new OfficeOnlineRestBindingStub( connection ).getLaunchInfo(
            new OfficeOnline.LaunchInfoInput[] { withExtraInfo, input( "second", null, "edit" ) } ).outputs;

        assertEquals( 2, outputs.length );
        assertEquals( "first", outputs[ 0 ].clientId );
        // The expected URL is the server address, then /oos/ and the action, then uid, then each
        // extraInfo pair appended after "&".
        assertEquals( address + "/oos/view?uid=DOC1&ui=en-US", outputs[ 0 ].oosUrlString );
        assertEquals( "second", outputs[ 1 ].clientId );
        assertEquals( address + "/oos/edit?uid=AAAAAAAAAAAAAA", outputs[ 1 ].oosUrlString );
        // accessTtl is an absolute expiry in epoch milliseconds, not a duration, so it has to lie
        // after the current time.
        assertTrue( Long.parseLong( outputs[ 1 ].accessTtl ) > System.currentTimeMillis() );
    }

    @Test
    void clientDataModelKeepsObjectsOnlyWhenCachingIsTrue()
    {
        // Only the lowercase "true" expects the object to be kept, so this loop pins a
        // case-sensitive match of the option value.
        for( String option : new String[] { "true", "TRUE" } )
        {
            Connection connection = new Connection( address );
            connection.setOption( "OPT_CACHE_MODEL_OBJECTS", option );
            com.teamcenter.soa.client.model.ModelObject obj = load( connection, "DOC1" );

            new OfficeOnlineRestBindingStub( connection ).getLaunchInfo( new OfficeOnline.LaunchInfoInput[] { input( "c", obj, "view" ) } );

            ClientDataModel model = connection.getClientDataModel();
            if( option.equals( "true" ) )
            {
                // assertSame requires the very instance that load returned, not just an object
                // with the same UID.
                assertSame( obj, model.getObject( "DOC1" ) );
            }
            else
            {
                // The option is passed as the failure message, so a failure names the case that
                // broke.
                assertNull( model.getObject( "DOC1" ), option );
            }
        }
    }

    @Test
    void conversionsKeepKeyValuePairsAndEmptyOutputs()
    {
        List<KeyValueMap> wire = new ArrayList<>();
        // toWireKeyValueMap appends to the list it is given rather than returning a new one.
        OfficeOnlineRestBindingStub.toWireKeyValueMap( Map.of( "ui", "en-US" ), wire );
        assertEquals( 1, wire.size() );
        assertEquals( "ui", wire.get( 0 ).getKey() );
        assertEquals( "en-US", wire.get( 0 ).getValue() );

        KeyValueMap later = new KeyValueMap();
        later.setKey( "ui" );
        later.setValue( "fr-FR" );
        // A second entry with the same key "ui" is added after the first, and the expected map
        // holds "fr-FR", so the later duplicate wins.
        wire.add( later );
        PopulateModel model = new PopulateModel( new ClientDataModel() );
        assertEquals( Map.of( "ui", "fr-FR" ), OfficeOnlineRestBindingStub.toLocalKeyValueMap( wire, model ) );

        LaunchInfoOutputResponse noOutputs = new LaunchInfoOutputResponse();
        noOutputs.setServiceData( new ServiceData() );
        // A response that has service data but no outputs must convert to an empty array, not
        // null.
        assertEquals( 0, OfficeOnlineRestBindingStub.toLocal( noOutputs, model ).outputs.length );
    }

    @Test
    void failedCallThrowsTheSendersException() throws Exception
    {
        int closedPort;
        // The port is bound and then closed by try-with-resources, so nothing is expected to
        // listen there when the stub connects.
        try( ServerSocket socket = new ServerSocket( 0 ) )
        {
            closedPort = socket.getLocalPort();
        }
        OfficeOnlineRestBindingStub stub = new OfficeOnlineRestBindingStub( new Connection( "http://localhost:" + closedPort ) );

        IllegalStateException thrown = assertThrows( IllegalStateException.class,
            () -> stub.getLaunchInfo( new OfficeOnline.LaunchInfoInput[] { input( "c", null, "view" ) } ) );
        // The expected cause is the ConnectException itself, so the binding must pass on the
        // sender's IllegalStateException without wrapping it again.
        assertInstanceOf( ConnectException.class, thrown.getCause() );
    }
}
