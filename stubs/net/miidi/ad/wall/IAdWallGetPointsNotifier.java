/* Stand-in for the outside offer-wall ad service: its callback for reading points. */
package net.miidi.ad.wall;

public interface IAdWallGetPointsNotifier
{
	void onReceivePoints(String name, int points);

	void onFailReceivePoints();
}
