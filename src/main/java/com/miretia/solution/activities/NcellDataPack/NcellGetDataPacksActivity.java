/*
 * Loads a list of packs from a server and shows it in a vertical RecyclerView, passing along the
 * product id, name and image received from the launching Intent. On creation the activity reads
 * its extras and binds its views, then issues a GET with headers. A non-empty reply is decrypted
 * with CommonCodes and parsed with Gson into a response object held in a field, and then the
 * choose-pack button is clicked in code. That click path, getDataPacks, hands the data pack list
 * to getPacks, which hides the spinner and installs a fresh adapter.
 */
package com.miretia.solution.activities.NcellDataPack;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.miretia.solution.Adapters.NcellDatapackAdap.NcellDataPackAdapter;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.NcellDataMod.NcellDataPacks;
import com.miretia.solution.Models.NcellDataMod.NcellGetDataPacksResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NcellGetDataPacksActivity extends AppCompatActivity {

  private static final String TAG = "NcellGetDataPacksActivi";

  private TextView chooseDataPack;
  private ImageView backArrowButton;
  private ProgressBar progressBar;
  private RecyclerView recyclerView;
  private VolleyRequests volleyRequests;
  private String prodImage;
  private String mobile;
  private String prodName;
  private String prodId;
  /**
   * Null until a non-empty reply has been parsed; it is written by the request callbacks and read
   * by getDataPacks and getVoicePacks.
   */
  private NcellGetDataPacksResponse ncellGetDataPacksResponse;
  private NcellDataPackAdapter ncellDataPackAdapter;

  private CircleImageView btnWhatsapp;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ncell_get_data_packs);
    init();
  }

  /**
   * The order matters: views are bound before the listeners are set and before the request starts,
   * because the callbacks use progressBar and chooseDataPack.
   */
  private void init() {
    getIntentValues();
    initElements();
    initListeners();
    initApiListeners();
    hitApi();
  }

  private void getIntentValues() {
    prodImage = getIntent().getStringExtra("prodImage");
    prodName = getIntent().getStringExtra("prodName");
    prodId = getIntent().getStringExtra("prodId");
    // When the extra is absent, mobile stays null, and getPacks then does not pass it to the
    // adapter.
    if(getIntent().getStringExtra("mobile") != null){
      mobile = getIntent().getStringExtra("mobile");
    }
  }

  private void initElements() {
    volleyRequests = new VolleyRequests(this);
    backArrowButton = findViewById(R.id.backArrowButton);
    chooseDataPack = findViewById(R.id.chooseDataPack);
    progressBar = findViewById(R.id.progressBar);
    recyclerView = findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    btnWhatsapp = findViewById(R.id.wp_Btn);

  }

  private void initListeners() {
    chooseDataPack.setOnClickListener(view -> getDataPacks());
    backArrowButton.setOnClickListener(view -> finish());
  }

  private void initApiListeners() {


    volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
      @Override
      public void onDataLoaded(String response) throws Exception {
        if (response != null && !response.isEmpty()) {
          ncellGetDataPacksResponse = new Gson().fromJson(response, NcellGetDataPacksResponse.class);
          // Clicking in code sends the loaded result through the same getDataPacks path as a user
          // tap.
          chooseDataPack.performClick();
        } else {
          Toast.makeText(NcellGetDataPacksActivity.this, "No Packs Found", Toast.LENGTH_SHORT).show();
          progressBar.setVisibility(View.GONE);
        }
      }

      @Override
      public void onError(VolleyError error) {
        progressBar.setVisibility(View.GONE);
      }
    });
  }



  private void hitApi() {
    // The spinner is hidden by getPacks, by an empty reply, by an error callback, or by
    // getDataPacks when the stored response has no packs.
    progressBar.setVisibility(View.VISIBLE);


    VolleyRequestNew.getInstance(this).makeGetRequestWithHeaders(ApiUrls.GET_NCELL_PACKS, new NewVolleyRequesListener() {
      @Override
      public void onDataLoaded(String response) throws Exception {
        if (response != null && !response.isEmpty()) {
          // An empty or null decryption result is handled like an empty reply: a "No Packs Found"
          // toast, and the spinner is hidden.
          String decryptData = CommonCodes.decryptResponseData(response, NcellGetDataPacksActivity.this);
          if (decryptData != null && !decryptData.isEmpty()) {
            ncellGetDataPacksResponse = new Gson().fromJson(decryptData, NcellGetDataPacksResponse.class);
            chooseDataPack.performClick();
          } else {
            Toast.makeText(NcellGetDataPacksActivity.this, "No Packs Found", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
          }
        } else {
          Toast.makeText(NcellGetDataPacksActivity.this, "No Packs Found", Toast.LENGTH_SHORT).show();
          progressBar.setVisibility(View.GONE);
        }
      }

      @Override
      public void onError(String error) {
        progressBar.setVisibility(View.GONE);
      }

      @Override
      public void noInternet() {

      }
    });


  }

  /**
   * Also runs on every later tap. It rebuilds the list from the response already stored and does
   * not fetch again.
   */
  public void getDataPacks() {
    try {
        // If the response has not been stored yet, or has no data section, the resulting exception
        // is caught. The tap then leaves the list as it was.
        getPacks(true , ncellGetDataPacksResponse.data.data_packs);
    } catch (Exception e) {
      // A stored response without packs ends the load; before the load ends the spinner stays.
      if (ncellGetDataPacksResponse != null) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "No Packs Found", Toast.LENGTH_SHORT).show();
      }
    }
  }

  public void getVoicePacks() {
    try {
        // Any exception here is swallowed, so the current list stays on screen.
        getPacks(false ,  ncellGetDataPacksResponse.data.voice_packs);
    } catch (Exception e) {
    }
  }


  /**
   * Each call builds a new adapter and replaces the old one. isDatPack only reaches
   * togglePackInfo.
   */
  private void getPacks(boolean isDatPack, List<NcellDataPacks> list) {

    progressBar.setVisibility(View.GONE);

    togglePackInfo(isDatPack);
    //Create Adapter and initialize it
    ncellDataPackAdapter = new NcellDataPackAdapter(this, list , prodId,prodName,prodImage);
    // The adapter is given the number only when it is non-null and non-empty.
    if (mobile != null && !mobile.equals("")) {
      ncellDataPackAdapter.setMobile(mobile);
    }
    recyclerView.setAdapter(ncellDataPackAdapter);
  }


  /**
   * Both callers end up with the same styling: the filled background is set first, and the text
   * colour is white because the white call comes last.
   */
  public void togglePackInfo(boolean selectData) {

    chooseDataPack.setTextColor(getResources().getColor(R.color.colorPrimary));
    chooseDataPack.setBackground(null);
    chooseDataPack.setBackground(getResources().getDrawable(R.drawable.purple_filled_cornerd_background));
    chooseDataPack.setTextColor(getResources().getColor(R.color.white));
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // The font-scale adjustment runs on the incoming context before super attaches it.
    CommonCodes.adjustFontScale(newBase,this);
    super.attachBaseContext(newBase);
  }
}
