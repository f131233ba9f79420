// Stand-in for the maker's cloud service: the DCloud variant of the SaaS client, on the same in-memory cloud.
package com.mm.android.saasmodule.provider;

/**
 * The DCloud provider (/SaasModule/provider/DCloudProvider), used while the app state is 101. It
 * shares the one cloud with SaasProvider.
 */
public class DCloudProvider extends SaasProvider {
}
