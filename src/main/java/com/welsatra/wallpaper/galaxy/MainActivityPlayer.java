/*
 * Extends the gallery activity by initializing the SDK and forwarding each lifecycle event and
 * activity result to it. Forwarding happens after super on start, pause and resume, but before
 * super on stop and destroy.
 */
package com.welsatra.wallpaper.galaxy;

import android.content.Intent;
import android.os.Bundle;

import com.solrino.wallpaper.MainActivity;
import com.lorvator.api.OverApi;

public class MainActivityPlayer extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the layout exists, and before the ads runnable posted
        // there gets its turn.
        OverApi.getApi().initialize(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        OverApi.sdk.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OverApi.sdk.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        OverApi.sdk.onResume();
    }

    @Override
    protected void onStop() {
        OverApi.sdk.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        OverApi.sdk.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        OverApi.sdk.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }


}
