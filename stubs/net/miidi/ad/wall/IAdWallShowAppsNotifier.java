/* Stand-in for the outside offer-wall ad service: its callback for showing the wall. */
package net.miidi.ad.wall;

public interface IAdWallShowAppsNotifier
{
	void onShowApps();

	void onDismissApps();
}
