/*
 * Application class that adds no members and relies entirely on BaseApplication for its behaviour.
 */
package pl.bravenor.spaceoddity.app;

import base.BaseApplication;

public final class SpaceOddityApp extends BaseApplication {}
