package com.lorridor.fragment.zone;

import com.belrilin.event.BindEventBus;
import com.belrilin.modules.app.entity.zone.EventShareZone;
import com.belrilin.utils.share.ZoneShareHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * The share zone's "素材" tab: the marketing material feed (code 584) with no keyword, paged like
 * the material search results. Its cards post as the zone tab's own (not child), and their share
 * (action 4) is handled here as the search results screen handles its own.
 */
@BindEventBus
public class MarktingFragment extends MarktingItemSearchFragment {

    private boolean requesting;

    @Override
    protected boolean isChild() {
        return false;
    }

    @Subscribe
    public void onReceived(Object eventBus) {
        if (eventBus instanceof EventShareZone) {
            EventShareZone event = (EventShareZone) eventBus;
            if (!event.isChild() && event.getAction() == 4 && !requesting) {
                requesting = true;
                showProgress();
                ZoneShareHelper.shareMaterial(context, event.getId(), (success, result) -> {
                    requesting = false;
                    hideProgress();
                    if (!success) {
                        showToast(result.toString());
                    }
                });
            }
        }
    }
}
