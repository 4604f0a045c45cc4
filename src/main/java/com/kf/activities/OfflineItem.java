/*
 * Shows one recipe, chosen by the "id" extra and read from recipe_table or recipe_table_mal
 * according to the "mainlang" preference, with its title, ingredients, preparation text and image.
 * The recipe loaded into m1 in onCreate is the state every later handler reads. bitmapShare is
 * filled only when Glide delivers the image, and it is what sharing sends. The options menu
 * toggles the recipe's favorite flag in the database and shares the image through a FileProvider
 * uri. Image and play taps open the video page, the credit and feedback handlers send the user out
 * or log an analytics event, and banner and interstitial ads are requested except on TV.
 */
package com.kf.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.aneesu401.kf.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kf.model.App_constants;
import com.kf.model.CheckWifiAndMobileData;
import com.kf.model.DBhelper;
import com.kf.model.ModelOffline;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class OfflineItem extends AppCompatActivity
{
    FirebaseAnalytics firebaseAnalytics;
    private InterstitialAd mInterstitialAd;
    Button recipe_feedback_button;
    EditText recipe_feedback;
    private ModelOffline m1;
    private DBhelper obj_db;
    /**
     * Set by the Glide callbacks once the image has loaded; it stays null until then, and sharing
     * does nothing while it is null.
     */
    Bitmap bitmapShare;
    ImageView ticon;

    /**
     * Assigned in onCreateOptionsMenu; the favorite handler changes its icon.
     */
    MenuItem fav;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_item);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Firebase takes both durations in milliseconds: a session counts after 2 seconds and ends
        // after 5 minutes of inactivity.
        firebaseAnalytics.setMinimumSessionDuration(2000);
        firebaseAnalytics.setSessionTimeoutDuration(300000);
        obj_db = new DBhelper(getApplicationContext());
        SQLiteDatabase db = obj_db.getDB();
        if (db == null)
        {
            SQLiteDatabase.openDatabase(DBhelper.DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
        }
        Bundle extras = getIntent().getExtras();
        SharedPreferences pref = getSharedPreferences("kf", 0);

        if (extras != null)
        {
            // Bundle.getInt gives 0 when the key is absent.
            int recipeid = extras.getInt("id");

            try
            {
                String mainlang = pref.getString("mainlang", "0");
                if (mainlang.equals("0"))
                    m1 = obj_db.getRecipe("recipe_table", recipeid);
                else
                    m1 = obj_db.getRecipe("recipe_table_mal", recipeid);


            }
            catch (IndexOutOfBoundsException | NullPointerException e)
            {
                // finish only schedules the close, so onCreate keeps running with m1 null, which
                // is why the code below checks m1.
                finish();
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null)
        {
            // The title is set before setSupportActionBar hands the toolbar to the action bar.
            if (m1 != null && m1.getTitle() != null)
            {
                toolbar.setTitle(m1.getTitle());
            }
            setSupportActionBar(toolbar);
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null)
            ab.setDisplayHomeAsUpEnabled(true);

        //UI Init
        final TextView tingr = findViewById(R.id.tingr);
        final TextView tprep = findViewById(R.id.tprep);
        ticon = findViewById(R.id.ticon);
        ImageView tplayicon = findViewById(R.id.ticonplay);

        //disable play icon of recipe doesnt have video_id on database
        if (m1 != null && m1.getVideoId() != null)
        {
            // An empty id or the "xxx" value hides the play icon and leaves both views without a
            // click handler; a null id skips this block, so the icon stays visible with no
            // handler.
            if (m1.getVideoId().equals("") || m1.getVideoId().equals("xxx"))
            {
                tplayicon.setVisibility(View.GONE);
            } else
            {
                tplayicon.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        launchYoutubeVideo();
                    }
                });
                ticon.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        launchYoutubeVideo();
                    }
                });
            }
        }

        TextView tcredit = findViewById(R.id.txtCredits);
        try
        {
            // A zero delay still queues the Runnable, so setText runs after onCreate returns and
            // outside this try block: it checks m1 itself.
            tingr.postDelayed(new Runnable()
            {
                public void run()
                {
                    if (m1 != null)
                        tingr.setText(m1.getIngr());
                }
            }, 0);

            tprep.postDelayed(new Runnable()
            {
                public void run()
                {
                    if (m1 != null)
                        tprep.setText(m1.getPrep());
                }
            }, 0);

            // Runs inside this try, so an exception from a null m1 or from a url that does not
            // parse as a number is caught by the Throwable handler below, and the image is left
            // unset.
            loadImageLogic();

            tcredit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the credits page in whatever app handles ACTION_VIEW, then requests an
                    // interstitial that shows once loaded.
                    intent.setData(Uri.parse("http://recipes.example"));
                    startActivity(intent);
                    loadInterstitialAd(getString(R.string.interstitial_recipe));
                }
            });

        } catch (Throwable ignored)
        {
        }

        //feedback
        recipe_feedback_button = findViewById(R.id.recipe_feedback_button);
        // The handler reads recipe_feedback, which is only looked up below; this works because no
        // click can arrive before onCreate has finished.
        recipe_feedback_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String recipe_feedback_string = recipe_feedback.getText().toString();

                // An empty field only shows feedback_done1 and logs nothing.
                if (recipe_feedback_string.equals(""))
                    Toast.makeText(OfflineItem.this.getApplicationContext(), getString(R.string.feedback_done1), Toast.LENGTH_SHORT).show();
                else
                {
                    CheckWifiAndMobileData checkWifiAndMobileData = new CheckWifiAndMobileData(OfflineItem.this.getApplicationContext());
                    if (checkWifiAndMobileData.isConnectingToInternet())
                    {
                        Bundle params = new Bundle();
                        // The logged value is the title, " Comment:" and the text; for example,
                        // title "Puttu" and text "nice" give "Puttu Comment:nice". Without a
                        // recipe, the title part is dropped.
                        if (m1 != null)
                            params.putString("kf_main_feedback_data", m1.getTitle() + " Comment:" + recipe_feedback_string);
                        else
                            params.putString("kf_main_feedback_data", " Comment:" + recipe_feedback_string);
                        firebaseAnalytics.logEvent("kf_main_feedback_event", params);
                        Toast.makeText(OfflineItem.this.getApplicationContext(), getString(R.string.feedback_done2), Toast.LENGTH_SHORT).show();
                        recipe_feedback.setText("");
                    } else
                    {
                        Toast.makeText(OfflineItem.this.getApplicationContext(), getString(R.string.no_net), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        recipe_feedback = findViewById(R.id.recipe_feedback);

        // TV devices get no banner; loadBannerAd repeats the check before sending its request.
        if (!App_constants.isTvOrNot(this))
            loadBannerAd();
    }
    /**
     * Loads the recipe image into ticon and keeps the bitmap for sharing; an empty url loads
     * nothing. Recipes with an id above 100 pass the url string to Glide. Ids up to 100 parse the
     * url as an integer, which Glide loads as an Android resource id. Both branches cache every
     * variant on disk and skip the fade animation. m1 must be non-null, and onCreate calls this
     * inside a catch-all.
     */
    void loadImageLogic()
    {
        if(!m1.getUrl().equals(""))
        {
            if (m1.getId() > 100 && !m1.getUrl().equals(""))
            {
                Glide.with(getApplicationContext())
                        .load(m1.getUrl())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(new BitmapImageViewTarget(ticon)
                        {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation)
                            {
                                ticon.setImageBitmap(resource);
                                // Keeping the bitmap here is what makes the share action work;
                                // until this runs, bitmapShare is null.
                                bitmapShare = resource;
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable)
                            {
                                // A failed load leaves the view as it is and bitmapShare
                                // unchanged.
                                super.onLoadFailed(e, errorDrawable);
                            }
                        });
            }
            else
            {
                Glide.with(getApplicationContext())
                        .load(Integer.parseInt(m1.getUrl()))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(new BitmapImageViewTarget(ticon)
                        {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation)
                            {
                                ticon.setImageBitmap(resource);
                                bitmapShare = resource;
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable)
                            {
                                super.onLoadFailed(e, errorDrawable);
                            }
                        });
            }
        }
    }
    /**
     * Opens the recipe's video as a YouTube watch url in the Webpage screen. The counter lives on
     * MainActivity, so taps from any screen that updates it add up. When this increment brings it
     * to 2, an interstitial is requested and the counter goes back to 0: from 0 it becomes 1 with
     * no ad, and from 1 it reaches 2, shows an ad and resets. m1 must be non-null, and the
     * handlers calling this are only attached when it is.
     */
    void launchYoutubeVideo()
    {
        MainActivity.videoAdClickCount++;
        String videoId = m1.getVideoId();
        Intent i = new Intent(OfflineItem.this, Webpage.class);
        i.putExtra("link", "https://www.youtube.com/watch?v=" + videoId);
        startActivity(i);
        if (MainActivity.videoAdClickCount == 2)
        {
            loadInterstitialAd(getString(R.string.interstitial_video_item));
            MainActivity.videoAdClickCount = 0;
        }
    }

    void loadBannerAd()
    {
        mAdView = findViewById(R.id.adView);
        // The request registers the test device id from resources, so that device is served test
        // ads.
        AdRequest adRequestT = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.admobTestDevId)).build();

        mAdView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                // The banner is made visible and bounced only once an ad has actually loaded.
                mAdView.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                mAdView.startAnimation(animation);
            }

            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication()
            {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
            }
        });
        // The TV check is repeated here, so the request is skipped on TV even when this method is
        // called directly.
        if (!App_constants.isTvOrNot(this))
            mAdView.loadAd(adRequestT);
    }

    /**
     * Builds a fresh InterstitialAd for the given unit id on every call and shows it as soon as it
     * loads; on TV no request is sent, so nothing is shown.
     */
    private void loadInterstitialAd(String id)
    {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(id);
        final AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.admobTestDevId)).build();
        if (!App_constants.isTvOrNot(this))
            mInterstitialAd.loadAd(interstitialRequest);
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                // isLoaded is checked again so that show is only called on a loaded ad.
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                }
            }
        });
    }


    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.share_item, menu);
        try
        {
            fav = menu.findItem(R.id.fav);

            // "f" marks a favorite; anything else, including null, gets the outline icon. If m1 is
            // null, the NullPointerException is caught and the menu keeps its default icon.
            if (m1.getFav() != null && m1.getFav().equals("f"))
                fav.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_favorite_white_24dp));
            else
                fav.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_favorite_border_white_24dp));
        }
        catch (NullPointerException ignored)
        {
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // super runs here and again in the final return; the handled cases return before reaching
        // that second call.
        super.onOptionsItemSelected(item);

        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
            case R.id.fav:
                // Without a recipe there is nothing to toggle, but the tap is still consumed.
                if (m1 == null)
                    return true;
                SharedPreferences pref = getSharedPreferences("kf", 0);
                // The in-memory flag, the row in the language's table and the icon are flipped
                // together; m1's flag is what the next tap reads.
                if (m1.getFav() != null && m1.getFav().equals("f"))
                {
                    m1.setFav("");
                    String mainlang = pref.getString("mainlang", "0");
                    if (mainlang.equals("0"))
                        obj_db.setFavOrNot("recipe_table", false, m1.getId());
                    else
                        obj_db.setFavOrNot("recipe_table_mal", false, m1.getId());
                    fav.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_favorite_border_white_24dp));
                } else
                {
                    m1.setFav("f");
                    String mainlang = pref.getString("mainlang", "0");
                    if (mainlang.equals("0"))
                        obj_db.setFavOrNot("recipe_table", true, m1.getId());
                    else
                        obj_db.setFavOrNot("recipe_table_mal", true, m1.getId());
                    fav.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_favorite_white_24dp));
                    // Only adding a favorite requests an interstitial; removing one does not.
                    loadInterstitialAd(getString(R.string.interstitial_recipe));
                }
                return true;
            case R.id.share:

                // The PNG is written on this new thread rather than the main thread. The case has
                // no return, so control falls through to the super call below.
                final Thread t1 = new Thread()
                {
                    @Override
                    public void run()
                    {
                        prepareShareIntent(bitmapShare);
                    }
                };
                t1.start();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when no image has loaded. Otherwise it writes the image to a file and opens a
     * chooser. The share carries the recipe title and store link as text and the file uri as the
     * stream, and receivers get read access to that uri. A null uri from a failed write is still
     * put into the intent.
     */
    private void prepareShareIntent(Bitmap b)
    {
        if (b != null)
        {
            Uri u = getLocalBitmapUri(b);
            try
            {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, ("Hey, Check out '" + m1.getTitle() + "' recipe from KERALA FOODS app" + "\n" + "https://play.google.com/store/apps/details?id=com.example.kf"));
                shareIntent.putExtra(Intent.EXTRA_STREAM, u);
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private Uri getLocalBitmapUri(Bitmap bmp)
    {
        // The millisecond timestamp gives each share its own file name; earlier files are not
        // removed here.
        String fileName = "share_image_" + System.currentTimeMillis() + ".png";
        // getExternalFilesDir points to the app's own external storage, under the Pictures type.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        Uri bmpUri = null;
        try
        {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            try
            {
                out.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            // The authority, the package name plus ".fileprovider", must match a FileProvider
            // declared for the app, or getUriForFile throws IllegalArgumentException, which this
            // catch does not handle.
            bmpUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        // Null when the file could not be opened.
        return bmpUri;
    }

    @Override
    protected void onDestroy()
    {
        // Closes the DBhelper handle and destroys the banner before super.onDestroy.
        SQLiteDatabase db = obj_db.getDB();
        if (db != null && db.isOpen())
            db.close();
        if (mAdView != null)
            mAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // Pause and resume are passed on to the banner, so it stops and restarts along with the
        // screen.
        if (mAdView != null)
            mAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (mAdView != null)
            mAdView.resume();
    }
}
