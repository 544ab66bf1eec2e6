/* Stand-in for the outside offer-wall ad service, which is not served: it only says where the wall would open. */
package net.miidi.ad.wall;

import android.content.Context;
import android.widget.Toast;

public class AdWall
{
	public static void showAppOffers(Context context)
	{
		// Each call adds one toast, which ScreensTest counts to tell that the wall was asked for;
		// no wall opens.
		Toast.makeText(context, "推荐应用墙将在此打开", Toast.LENGTH_SHORT).show();
	}
}
