// Stand-in for the host framework's client data model: only what the library calls.
package com.teamcenter.soa.client.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The business objects loaded on the client, by UID.
 */
public class ClientDataModel
{
    private final Map<String, ModelObject> objects = new HashMap<>();

    /**
     * @param uid an object's UID
     * @return the loaded object with that UID, or null
     */
    public ModelObject getObject( String uid )
    {
        return objects.get( uid );
    }

    /**
     * Adds or replaces an object.
     *
     * @param object the object to hold
     */
    public void addObject( ModelObject object )
    {
        objects.put( object.getUid(), object );
    }

    /**
     * Forgets every loaded object.
     */
    public void removeAllObjects()
    {
        objects.clear();
    }
}
