package com.veltazo.utils.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type that GlideRequests hands to Glide; other options are applied onto one of these.
 */
public class GlideRequestOptions extends RequestOptions {
}
