package com.oo1.services.loose.officeonline._2017_11;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * This service is used to generate URLs for opening documents in Office Online
 */
public interface OfficeOnline
{  
    /**
     * This Method is used to retrieve URL for accessing document in Office
     * Online Server
     *
     * @param getLaunchInfoInput Input containing information needed to getLaunchInfo
     * 
     * @return Output structure containing the url information.
     */
    public LaunchInfoOutputResponse getLaunchInfo( LaunchInfoInput[] getLaunchInfoInput );

    // structs
    
    /**
     * Structure for Input parameters
     */
    public class LaunchInfoInput
    {
        /**
         * Client Id will be passed back in output which help the client to associate the output result to the known input object
         */
        public String clientId = "";
        
        /**
         * modelObject for which the view is requested
         */
        public ModelObject obj = null;
        
        /**
         * Action specifies the type of user action to be performed by client
         */
        public String action = "";
        
        /**
         * Additional information in Key Value format
         */
        public Map extraInfo = new HashMap();
    }
    
    /**
     * Structure containing all the output data for given Input.
     */
    public class LaunchInfoOutput
    {
        /**
         * ClientID which is in input
         */
        public String clientId = "";
        
        /**
         * Contains URL which can be used by the Client to open the documents in office online server
         */
        public String oosUrlString = "";
        
        /**
         * Contains access token to be used while accessing documents
         */
        public String accessToken = "";
        
        /**
         * Contains Access token Time out value.
         */
        public String accessTtl = "";
    }
    
    /**
     * Return structure
     */
    public class LaunchInfoOutputResponse
    {
        /**
         * Output structure containing the URL and other document information
         */
        public LaunchInfoOutput[] outputs = new LaunchInfoOutput[0];
        
        /**
         * A structure containing references to objects created, updated, or deleted.
         */
        public ServiceData serviceData;
    }
}
