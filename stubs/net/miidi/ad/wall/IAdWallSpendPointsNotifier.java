/* Stand-in for the outside offer-wall ad service: its callback for spending points. */
package net.miidi.ad.wall;

public interface IAdWallSpendPointsNotifier
{
	void onSpendPoints(String name, int points);

	void onFailSpendPoints();
}
