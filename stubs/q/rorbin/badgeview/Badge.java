// Replacement for the BadgeView library's Badge (q.rorbin.badgeview, not served by any registry):
// a number badge drawn over a target view. Setters return the badge so calls can be chained.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View target);

    Badge setBadgeNumber(int number);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    void hide(boolean animate);
}
