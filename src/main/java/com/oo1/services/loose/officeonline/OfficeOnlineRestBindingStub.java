package com.oo1.services.loose.officeonline;

import com.oo1.services.loose.officeonline._2017_11.OfficeOnline;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.client.model.PopulateModel;
import com.teamcenter.soa.internal.common.Monitor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is the binding stub for the OfficeOnline Service in REST protocol.
 * 
 */
@SuppressWarnings("unchecked")
public class OfficeOnlineRestBindingStub extends OfficeOnlineService
{
    private Sender restSender;
    private PopulateModel modelManager;
    private Connection localConnection;
    
    // Base package classes factory
    static com.teamcenter.schemas.soa._2006_03.base.ObjectFactory baseFactory = new com.teamcenter.schemas.soa._2006_03.base.ObjectFactory();

    // OfficeOnline package classes factory
    static com.oo1.schemas.officeonline._2017_11.officeonline.ObjectFactory officeOnline201711Factory = new com.oo1.schemas.officeonline._2017_11.officeonline.ObjectFactory();
    
    static final String OFFICEONLINE_201711_PORT_NAME = "OfficeOnline-2017-11-OfficeOnline";

    /**
     * This is a colon-separated list of the schema packages. It is passed as both the request and
     * the response context path, so both payload types must come from these packages.
     */
    static final String OFFICEONLINE_201711_CONTEXT_PATH = "com.oo1.schemas.officeonline._2017_11.officeonline:com.teamcenter.schemas.soa._2006_03.base";

    public OfficeOnlineRestBindingStub(Connection connection)
    {
        localConnection = connection;
        restSender = localConnection.getSender();
        // The connection's model manager must be a PopulateModel, or construction fails with
        // ClassCastException.
        modelManager = (PopulateModel)localConnection.getModelManager();
    }
    
    /**
     * Convert from local LaunchInfoInput to the wire format LaunchInfoInput.
     * 
     * @param input is a LaunchInfoInput in local format.
     * 
     * @return the wire version of LaunchInfoInput
     */
    public static com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoInput toWire( OfficeOnline.LaunchInfoInput input )
    {
        com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoInput wireInstance = officeOnline201711Factory.createLaunchInfoInput();
        wireInstance.setClientId( input.clientId );
        com.teamcenter.schemas.soa._2006_03.base.ModelObject tcModelObject = baseFactory.createModelObject();
        if( input.obj == null )
        {
            // A null obj is still sent as a ModelObject carrying this fixed UID, so the wire input
            // never has an unset obj.
            tcModelObject.setUid( "AAAAAAAAAAAAAA" );
        }
        else
        {
            tcModelObject.setUid( input.obj.getUid() );
        }
        wireInstance.setObj( tcModelObject );
        wireInstance.setAction( input.action );
        // The entries are appended to the list that getExtraInfo returns. extraInfo must not be
        // null, and every key and value must be non-null, because each one is turned into a string
        // with toString.
        toWireKeyValueMap( input.extraInfo, wireInstance.getExtraInfo() );
        return wireInstance;
    }
    
    /**
     * Convert from the wire format LaunchInfoInput to local LaunchInfoInput.
     * 
     * @param input is a LaunchInfoInput in wire format.
     * @param modelManager is an instance of PopulateModel, it is responsible for 
     *                     creating business objects.
     * 
     * @return the local version of LaunchInfoInput
     */
    public static OfficeOnline.LaunchInfoInput toLocal( com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoInput input, PopulateModel modelManager )
    {
        OfficeOnline.LaunchInfoInput localInstance = new OfficeOnline.LaunchInfoInput();
        localInstance.clientId = input.getClientId();
        // The wire object is resolved through the model manager instead of being copied, so the
        // local obj is whatever loadObjectData returns for that UID.
        localInstance.obj = modelManager.loadObjectData( input.getObj() );
        localInstance.action = input.getAction();
        localInstance.extraInfo = toLocalKeyValueMap( input.getExtraInfo(), modelManager );
        return localInstance;
    }

    /**
     * Convert from local LaunchInfoOutput to the wire format LaunchInfoOutput.
     * 
     * @param input is a LaunchInfoOutput in local format.
     * 
     * @return the wire version of LaunchInfoOutput
     */
    public static com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutput toWire( OfficeOnline.LaunchInfoOutput input )
    {
        com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutput wireInstance = officeOnline201711Factory.createLaunchInfoOutput();
        wireInstance.setClientId( input.clientId );
        wireInstance.setOosUrlString( input.oosUrlString );
        wireInstance.setAccessToken( input.accessToken );
        // The time-to-live is copied as a string, with no parsing or range check.
        wireInstance.setAccessTtl( input.accessTtl );
        return wireInstance;
    }

    /**
     * Convert from the wire format LaunchInfoOutput to local LaunchInfoOutput.
     * 
     * @param input is a LaunchInfoOutput in wire format.
     * @param modelManager is an instance of PopulateModel, it is responsible for 
     *                     creating business objects.
     * 
     * @return the local version of LaunchInfoOutput
     */
    public static OfficeOnline.LaunchInfoOutput toLocal( com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutput input, PopulateModel modelManager )
    {
        OfficeOnline.LaunchInfoOutput localInstance = new OfficeOnline.LaunchInfoOutput();
        localInstance.clientId = input.getClientId();
        localInstance.oosUrlString = input.getOosUrlString();
        localInstance.accessToken = input.getAccessToken();
        localInstance.accessTtl = input.getAccessTtl();
        return localInstance;
    }

    /**
     * Convert a wire LaunchInfoOutputResponse object into a local LaunchInfoOutputResponse object.
     * 
     * @param output is a LaunchInfoOutputResponse in wire format.
     * @param modelManager is an instance of PopulateModel, it is responsible for 
     *                     creating business objects.
     *                    
     * @return the local version of LaunchInfoOutputResponse.
     */
    public static OfficeOnline.LaunchInfoOutputResponse toLocal( com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutputResponse output, PopulateModel modelManager )
    {
        OfficeOnline.LaunchInfoOutputResponse localInstance = new OfficeOnline.LaunchInfoOutputResponse();
        localInstance.serviceData = modelManager.loadServiceData( output.getServiceData() );
        List wireOutputs =  output.getOutputs();
        // The local array is sized from the wire list, so an empty outputs list gives a
        // zero-length array rather than null.
        localInstance.outputs = new OfficeOnline.LaunchInfoOutput [ wireOutputs.size() ];
        for( int ii = 0; ii < wireOutputs.size(); ii++ )
        {
            // Every element of the wire list must be a LaunchInfoOutput, or the cast throws
            // ClassCastException.
            localInstance.outputs[ ii ] = OfficeOnlineRestBindingStub.toLocal( (com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutput)wireOutputs.get( ii ), modelManager );
        }
        return localInstance;
    }
    
    public static void toWireKeyValueMap( Map input, List output )
    {
        // Keys and values are paired by index across these two arrays. This relies on the map
        // staying unchanged between the two calls, with its keySet and values views iterating in
        // the same order.
        Object[] localKeys = input.keySet().toArray();
        Object[] localValues = input.values().toArray();
        for( int ii = 0; ii < input.size(); ii++ )
        {
            com.oo1.schemas.officeonline._2017_11.officeonline.KeyValueMap wireInstance = officeOnline201711Factory.createKeyValueMap();
            wireInstance.setKey( localKeys[ ii ].toString() );
            wireInstance.setValue( localValues[ ii ].toString() );
            output.add( wireInstance );
        }
    }

    public static Map toLocalKeyValueMap( List wireList, PopulateModel modelManager )
    {
        // If the wire list repeats a key, the later entry overwrites the earlier one. An empty
        // list gives an empty map.
        Map localInstance = new HashMap();
        for( int ii = 0; ii < wireList.size(); ii++ )
        {
            com.oo1.schemas.officeonline._2017_11.officeonline.KeyValueMap wireInstance = (com.oo1.schemas.officeonline._2017_11.officeonline.KeyValueMap)wireList.get( ii );
            localInstance.put( wireInstance.getKey(), wireInstance.getValue() );
        }
        return localInstance;
    }
    
    // Methods
    /**
     * Retrieves the launch information for the given inputs.
     */
    @Override
    public OfficeOnline.LaunchInfoOutputResponse getLaunchInfo(OfficeOnline.LaunchInfoInput[] getLaunchInfoInput)
    {
        try
        {
            // Each push is matched by the pop in finally, so the request id is removed even when
            // invoke2 or the conversion throws.
            restSender.pushRequestId();
            Monitor.markStart( "com.oo1.services.loose.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo" );
            Monitor.markStart( "com.oo1.services.loose.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo.localToWire" );
            com.oo1.schemas.officeonline._2017_11.officeonline.GetLaunchInfoInput wireInstance = officeOnline201711Factory.createGetLaunchInfoInput();
            List wireList = wireInstance.getInputs();
            // The input array and each element must be non-null, and the wire inputs keep the same
            // order as the array.
            for( int ii = 0; ii < getLaunchInfoInput.length; ii++ )
            {
                wireList.add( toWire( getLaunchInfoInput[ ii ] ) );
            }
            Monitor.markEnd( "com.oo1.services.loose.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo.localToWire" );
            
            // invoke operation
            Object restResponse = restSender.invoke2( OfficeOnlineRestBindingStub.OFFICEONLINE_201711_PORT_NAME, "getLaunchInfo", wireInstance, OfficeOnlineRestBindingStub.OFFICEONLINE_201711_CONTEXT_PATH, OfficeOnlineRestBindingStub.OFFICEONLINE_201711_CONTEXT_PATH );
            // The model stays locked while the response is converted and the cache may be cleared.
            // The finally block unlocks it.
            modelManager.lockModel();
            Monitor.markStart( "com.oo1.services.loose.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo.wireToLocal" );
            OfficeOnline.LaunchInfoOutputResponse localResult = OfficeOnlineRestBindingStub.toLocal( (com.oo1.schemas.officeonline._2017_11.officeonline.LaunchInfoOutputResponse)restResponse, modelManager );
            // Objects are cleared only after toLocal has resolved them through the model manager.
            // Unless OPT_CACHE_MODEL_OBJECTS is exactly "true", the client data model keeps
            // nothing from this call, although the returned result still holds its references.
            if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
            {
                localConnection.getClientDataModel().removeAllObjects();
            }
            Monitor.markEnd( "com.oo1.services.loose.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo.wireToLocal" );
            Monitor.markEnd( "com.oo1.services.loose.officeonline.OfficeOnlineRestBindingStub.getLaunchInfo" );
            return localResult;
        }
        finally
        {
            restSender.popRequestId();
            modelManager.unlockModel();
        }
    }
    
    
    
}
