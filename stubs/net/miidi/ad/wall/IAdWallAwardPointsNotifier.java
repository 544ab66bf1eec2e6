/* Stand-in for the outside offer-wall ad service: its callback for awarding points. */
package net.miidi.ad.wall;

public interface IAdWallAwardPointsNotifier
{
	void onAwardPoints(String name, int points);

	void onFailAwardPoints();
}
