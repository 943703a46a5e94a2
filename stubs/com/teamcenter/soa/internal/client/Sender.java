// Stand-in for the host framework's REST sender: only what the library calls.
package com.teamcenter.soa.internal.client;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

/**
 * Posts wire requests as XML to the server and reads its answers.
 */
public class Sender
{
    private final String serverAddress;
    private final Deque<String> requestIds = new ArrayDeque<>();

    /**
     * @param serverAddress the server's address, such as http://localhost:8080
     */
    public Sender( String serverAddress )
    {
        this.serverAddress = serverAddress;
    }

    /**
     * Starts a new request id; it goes with the requests until popRequestId.
     */
    public void pushRequestId()
    {
        requestIds.push( UUID.randomUUID().toString() );
    }

    /**
     * Drops the newest request id.
     */
    public void popRequestId()
    {
        requestIds.pop();
    }

    /**
     * Posts the request to {@code <server address>/<portName>/<operation>}.
     *
     * @param portName the service port
     * @param operation the operation
     * @param request the wire request
     * @param requestContextPath the schema packages of the request
     * @param responseContextPath the schema packages of the answer
     * @return the wire answer
     * @throws IllegalStateException when the call fails, with its cause
     */
    public Object invoke2( String portName, String operation, Object request, String requestContextPath, String responseContextPath )
    {
        try
        {
            HttpURLConnection http = (HttpURLConnection)new URL( serverAddress + "/" + portName + "/" + operation ).openConnection();
            http.setRequestMethod( "POST" );
            http.setDoOutput( true );
            http.setRequestProperty( "Content-Type", "application/xml" );
            http.setRequestProperty( "X-Request-Id", requestIds.peek() );
            try( OutputStream out = http.getOutputStream() )
            {
                JAXBContext.newInstance( requestContextPath ).createMarshaller().marshal( request, out );
            }
            if( http.getResponseCode() != HttpURLConnection.HTTP_OK )
            {
                throw new IOException( "HTTP " + http.getResponseCode() + " from " + http.getURL() );
            }
            try( InputStream in = http.getInputStream() )
            {
                return JAXBContext.newInstance( responseContextPath ).createUnmarshaller().unmarshal( in );
            }
        }
        catch( IOException | JAXBException e )
        {
            throw new IllegalStateException( operation + " failed: " + e, e );
        }
    }
}
