// Stand-in for the host framework's client service data: nothing is called on it.
package com.teamcenter.soa.client.model;

/**
 * The objects a service call created, updated or deleted.
 */
public class ServiceData
{
}
