package com.belrilin.modules.app.entity.zone;

/**
 * EventBus event telling the main screen to refresh its tab red dots.
 */
public class DotEventAction {
}
