// Stand-in for the host framework's client business object: only what the library calls.
package com.teamcenter.soa.client.model;

/**
 * A business object of the client data model, known by its UID.
 */
public class ModelObject
{
    private final String uid;

    /**
     * @param uid the object's UID
     */
    public ModelObject( String uid )
    {
        this.uid = uid;
    }

    /**
     * @return the object's UID
     */
    public String getUid()
    {
        return uid;
    }
}
