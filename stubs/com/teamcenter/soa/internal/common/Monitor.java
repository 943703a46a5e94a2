// Stand-in for the host framework's timing monitor.
package com.teamcenter.soa.internal.common;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Times named steps of this thread and logs each time at FINE.
 */
public final class Monitor
{
    private static final Logger LOGGER = Logger.getLogger( Monitor.class.getName() );
    private static final ThreadLocal<Map<String, Long>> STARTS = ThreadLocal.withInitial( HashMap::new );

    private Monitor()
    {
    }

    /**
     * @param name the step that starts
     */
    public static void markStart( String name )
    {
        STARTS.get().put( name, System.nanoTime() );
    }

    /**
     * @param name the step that ends
     */
    public static void markEnd( String name )
    {
        Long start = STARTS.get().remove( name );
        if( start != null )
        {
            LOGGER.fine( () -> name + ": " + ( System.nanoTime() - start ) / 1000 + " us" );
        }
    }
}
