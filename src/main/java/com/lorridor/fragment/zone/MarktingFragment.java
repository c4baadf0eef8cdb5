package com.lorridor.fragment.zone;

/**
 * The share zone's "素材" tab: the marketing material feed (code 584) with no keyword, paged like
 * the material search results.
 */
public class MarktingFragment extends MarktingItemSearchFragment {
}
