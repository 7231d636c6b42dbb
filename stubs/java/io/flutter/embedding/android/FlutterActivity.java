/*
 * Stand-in for the Flutter embedding's FlutterActivity (the Flutter engine is not served): when
 * created it makes a FlutterEngine and hands it to configureFlutterEngine, as the embedding does.
 * No Dart code runs; the engine's messenger is how the Dart side's part is played.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
