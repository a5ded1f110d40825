// Stand-in for the Flutter engine's io.flutter.embedding.engine.plugins.PluginRegistry: the
// engine's plug-ins, by class.
package io.flutter.embedding.engine.plugins;

/**
 * Lacks the engine's has, remove and removeAll.
 */
public interface PluginRegistry {
    /** Attaches the plug-in to the engine (and to the engine's activity, if it is ActivityAware). */
    void add(FlutterPlugin plugin);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);
}
