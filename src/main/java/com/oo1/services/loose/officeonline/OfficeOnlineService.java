package com.oo1.services.loose.officeonline;

/**
 * The base class of the OfficeOnline service's bindings.
 */
public abstract class OfficeOnlineService implements com.oo1.services.loose.officeonline._2017_11.OfficeOnline
{
}
