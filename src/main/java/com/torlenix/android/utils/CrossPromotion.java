/*
 * Fills the launch screen's collapsing header with a grid of other apps, or stretches that header
 * to full height when promotion is off or no list is cached. crossPromotion() must run first: it
 * looks up the views and preferences from the hosting LaunchActivity, sizes the header and builds
 * the grid manager. It then either fetches the list through Retrofit in LoadCross() or reuses the
 * cached one. LoadCross() saves the fetched list as JSON and hands off to getSavedCrossPrmtList(),
 * which parses that JSON, drops this app's own entry and binds the adapter. Version numbers kept
 * in the "user" preferences file decide between fetching and reusing.
 */
package com.torlenix.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenix.android.LaunchActivity;
import com.torlenix.android.R;
import com.torlenix.android.api.RetroClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.reflect.TypeToken;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;
import com.torlenix.android.api.AppItem;
import com.torlenix.android.api.AppsResponse;

public class CrossPromotion {


    private View toolbarView;
    private Context context;
    /**
     * Holds the fetched list, then the list parsed from the cache, which is what the adapter is
     * given.
     */
    private List<AppItem> appsLists;
    Toolbar toolbar;
    DisplayMetrics display;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Default shared preferences, where the "cross_promotion_home" flag lives; it is assigned only
     * in crossPromotion(), so getSavedCrossPrmtList() depends on that call having run.
     */
    private SharedPreferences preferences;
    /**
     * Local version read from "fbOutDoingVersion", compared against the server and cached
     * versions.
     */
    int fbphotoVersion;
    private RecyclerView recycler_view_crosspromtionl;
    CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    TextView cross_promo_heading;


    /**
     * The context is later cast to LaunchActivity here and in the adapter, so it must be that
     * activity.
     */
    public CrossPromotion(Context context) {

        this.context = context;
    }

    private void LoadCross() {
        // The request runs asynchronously; Retrofit on Android delivers the callbacks on the main
        // thread, so they can touch views directly.
        Call<AppsResponse> call = RetroClient.getApiService().getMyJSON();

        call.enqueue(new Callback<AppsResponse>() {
            @Override
            public void onResponse(Call<AppsResponse> call, Response<AppsResponse> response) {


                // A non-2xx response neither updates the cache nor rebinds the list.
                if (response.isSuccessful()) {

                    Log.e("Success", "Success");
                    int serverVersion = response.body().getVersion();
                    appsLists = response.body().getApps();
                    // The list is stored as JSON in the private "user" file, separate from the
                    // default preferences that hold the on/off flag.
                    String json = new Gson().toJson(appsLists);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("json_string", json);
                    fbphotoVersion = sharedPreferences.getInt("fbOutDoingVersion", 0);
                    // Example: server 3, local 5 stores 5, so the next launch sees 5 == 5 and
                    // reuses the cache; server 7, local 5 writes nothing, so a zero stored value
                    // keeps forcing a fetch.
                    if (serverVersion  <= fbphotoVersion) {
                        editor.putInt("server_version_photo", fbphotoVersion);
                    }
                    editor.apply();
                    // Made visible before rebinding; getSavedCrossPrmtList() hides it again only
                    // when there is nothing to show.
                    recycler_view_crosspromtionl.setVisibility(View.VISIBLE);
                    getSavedCrossPrmtList();


                }
            }

            @Override
            public void onFailure(Call<AppsResponse> call, Throwable t) {
                // On network failure the previously saved JSON, if any, is shown instead.
                getSavedCrossPrmtList();

                Log.d("FAiledToLoadCrossPro", "onFailure: " + t.getMessage());
            }
        });
    }


    /**
     * Removes every entry whose package matches this app, ignoring case, so the app never promotes
     * itself.
     */
    private void ReomveExistingAppsListPkgName(List<AppItem> AppItems) {
        for (int i = 0; i < AppItems.size(); i++) {
            if (AppItems.get(i).getPackageName().equalsIgnoreCase(context.getPackageName())) {
                // Stepping i back keeps the element shifted into slot i from being skipped; for
                // [a, self, self, b] both self entries are removed.
                AppItems.remove(i--);
            }
        }
    }

    private void getSavedCrossPrmtList() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = "";
        String savedAppJson = sharedPreferences.getString("json_string", "");
        // A missing key defaults to "0", which counts as promotion turned off.
        String remoteData = preferences.getString("cross_promotion_home", "0");

        Log.e("TAG", "Cross Promo remote: " + remoteData);

        try {
            // "0" disables cross promotion, so the saved list is ignored
            if (!remoteData.equals("0")) {
                json = savedAppJson;
            }
            // Empty when promotion is off or nothing has been saved yet.
            if (json.isEmpty()) {
                cross_promo_heading.setVisibility(View.GONE);
                recycler_view_crosspromtionl.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = collapsingToolbarLayout.getLayoutParams();
                DisplayMetrics display = context.getResources().getDisplayMetrics();
                // With no grid, the header takes the whole screen height.
                params.height = display.heightPixels;
                collapsingToolbarLayout.setLayoutParams(params);
                collapsingToolbarLayout.setTitleEnabled(false);
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
                // Dragging is blocked so the full-height header cannot be collapsed by touch.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }
                });
            } else {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds AppItem
                // objects instead of maps.
                appsLists = gson.fromJson(json, new TypeToken<List<AppItem>>() {
                }.getType());

                try {
                    // The list is filtered in place and the same list is passed to the adapter.
                    ReomveExistingAppsListPkgName(appsLists);
                    FirstScreenCrossPromoAdapter appsAdapter = new FirstScreenCrossPromoAdapter(context, appsLists);
                    recycler_view_crosspromtionl.setAdapter(appsAdapter);
                    recycler_view_crosspromtionl.setLayoutManager(layoutManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("getSavedCrossPrmtList", "getSavedCrossPrmtList: " + e.getMessage());
        }
    }

    public void crossPromotion() {

        // Each cast throws ClassCastException unless the context is a LaunchActivity.
        appBarLayout = ((LaunchActivity) context).findViewById(R.id.appBarLayout);
        collapsingToolbarLayout = ((LaunchActivity) context).findViewById(R.id.collapsingLayout);
        cross_promo_heading = ((LaunchActivity) context).findViewById(R.id.trMorerelative);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        toolbar = ((LaunchActivity) context).findViewById(R.id.toolbar);
        display = new DisplayMetrics();
        ((LaunchActivity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(display);
        recycler_view_crosspromtionl = ((LaunchActivity) context).findViewById(R.id.recycler_view_crosspromtion);
        SharedPreferences getShared = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isConnected = ((LaunchActivity) context).isConnectedToInternet();

        // Offline: the grid is hidden and the header is given a fixed share of the screen.
        if (!isConnected) {
            recycler_view_crosspromtionl.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = collapsingToolbarLayout.getLayoutParams();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Example: 1920 pixels / 1.8 = 1066.67, truncated to 1066.
            int height = (int) (displayMetrics.heightPixels / 1.8f);
            params.height = height;
            collapsingToolbarLayout.setLayoutParams(params);
            collapsingToolbarLayout.setBackgroundResource(R.drawable.background);
            collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);


            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            // A fresh Behavior is installed so getBehavior() below returns something to attach the
            // drag callback to.
            lp.setBehavior(new AppBarLayout.Behavior());
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();


            Objects.requireNonNull(behavior).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
        } else {
            collapsingToolbarLayout.setBackgroundResource(R.drawable.half);
            collapsingToolbarLayout.setTitleEnabled(false);
            // Online, this flag decides whether the grid is used at all.
            String valueOfPhotoEditCrossPromo = getShared.getString("cross_promotion_home", "0");

            Log.e("TAG", "CrossPromotion: " +valueOfPhotoEditCrossPromo );


            // Promotion off: same full-height, non-draggable header as the empty-cache case.
            if (valueOfPhotoEditCrossPromo.equals("0")) {
                recycler_view_crosspromtionl.setVisibility(View.GONE);
                collapsingToolbarLayout.setBackgroundResource(R.drawable.background);

                ViewGroup.LayoutParams params = collapsingToolbarLayout.getLayoutParams();
                DisplayMetrics display = context.getResources().getDisplayMetrics();
                params.height = display.heightPixels;
                collapsingToolbarLayout.setLayoutParams(params);
                collapsingToolbarLayout.setTitleEnabled(false);

                CoordinatorLayout.LayoutParams params1 = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                // Installed before reading it back so the drag callback has a Behavior to attach
                // to.
                params1.setBehavior(new AppBarLayout.Behavior());
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }


                });


            }

        }

        // Three columns; it must exist before getSavedCrossPrmtList() attaches it to the list.
        layoutManager = new GridLayoutManager(context, 3);

        SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        int serverVersionPhoto = sharedPreferences.getInt("server_version_photo", 0);
        fbphotoVersion = sharedPreferences.getInt("fbOutDoingVersion", 0);
        // Reload from the server when nothing is cached or the cached list is outdated
        if (serverVersionPhoto == 0 || serverVersionPhoto < fbphotoVersion) {
            LoadCross();
        } else {
            getSavedCrossPrmtList();
        }
    }


}
