// Stand-in for the host framework's model manager: only what the library calls.
package com.teamcenter.soa.internal.client.model;

import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Turns wire objects into the client data model's objects.
 */
public class PopulateModel
{
    private final ClientDataModel clientDataModel;
    private final ReentrantLock lock = new ReentrantLock();

    /**
     * @param clientDataModel the model that the loaded objects go to
     */
    public PopulateModel( ClientDataModel clientDataModel )
    {
        this.clientDataModel = clientDataModel;
    }

    /**
     * @param wireObject a wire object
     * @return the client data model's object with its UID, made and added when new
     */
    public ModelObject loadObjectData( com.teamcenter.schemas.soa._2006_03.base.ModelObject wireObject )
    {
        ModelObject object = clientDataModel.getObject( wireObject.getUid() );
        if( object == null )
        {
            object = new ModelObject( wireObject.getUid() );
            clientDataModel.addObject( object );
        }
        return object;
    }

    /**
     * @param wireServiceData the wire service data
     * @return its client version
     */
    public ServiceData loadServiceData( com.teamcenter.schemas.soa._2006_03.base.ServiceData wireServiceData )
    {
        return new ServiceData();
    }

    /**
     * Keeps other threads out of the model until unlockModel.
     */
    public void lockModel()
    {
        lock.lock();
    }

    /**
     * Releases the model; does nothing where this thread does not hold it.
     */
    public void unlockModel()
    {
        if( lock.isHeldByCurrentThread() )
        {
            lock.unlock();
        }
    }
}
