/*
 * Home screen with two tabs that share one vertical list: categories from the "Category" node and
 * matches from the "Matchs" node. It also has a slide-out menu loaded from "Menu", a share button,
 * a version prompt and an exit dialog. listReference and listListener hold whichever tab's
 * listener is live, and reference and menuListener hold the menu's. Each loader removes the old
 * listener before attaching a new one, and onDestroy removes whatever remains. The "Version"
 * listener is added in onResume and removed in onPause, so the version check runs only while the
 * screen is in front.
 */
package com.LanneVex.Yacii;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanneVex.Yacii.Adapters.CategoryAdapter;
import com.LanneVex.Yacii.Adapters.MatchAdapter;
import com.LanneVex.Yacii.Adapters.menuAdapter;
import com.LanneVex.Yacii.Model.Category;
import com.LanneVex.Yacii.Model.Match;
import com.LanneVex.Yacii.Model.menu;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    LinearLayout menu_layout,content;

    Button btn_menu, share;
    /**
     * reference belongs to the side menu and listReference to the current tab. Each is paired with
     * its listener so a removal targets the node the listener was added on.
     */
    DatabaseReference reference, listReference;
    /**
     * listListener is shared by both tabs. menuListener is owned by SetSideMenu and
     * versionListener by setVersionDialogue.
     */
    ValueEventListener listListener, menuListener, versionListener;

    RecyclerView recyclerView,menu_recycleview;
    menuAdapter menuAdapter;
    ArrayList<menu> lstMenu;
    Button btn_category, btn_matchs;
    CategoryAdapter categoryAdapter;
    ArrayList<Category> lstCategory;
    MatchAdapter matchAdapter;
    ArrayList<Match> lstMatch;
    /**
     * VersionDialogue is kept so a later version callback can dismiss a prompt that is still open.
     * exitDialogue is rebuilt on every back press.
     */
    private AlertDialog VersionDialogue,exitDialogue;
    private RelativeLayout relativeLayout;
    private MyApplication app;
    private AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
         app =(MyApplication) getApplicationContext();
        relativeLayout = findViewById(R.id.myBanner);
        toolbar = findViewById(R.id.toolbar);
        btn_category = findViewById(R.id.btn_home);
        btn_matchs = findViewById(R.id.btn_matchs);
        btn_menu = findViewById(R.id.btn_menu);
        menu_layout = findViewById(R.id.menu_layout);
       content = findViewById(R.id.content_linear);

        // The category tab loads first as the default. The buttons' starting look comes from the
        // layout, because Main_Menu only restyles them on a tap.
        ChannelsList();
        Button_Menu_Click();
        Main_Menu();
        ShowBanner();

    }

    private void Main_Menu() {
        // Each tap swaps the background and text colour of both buttons so only one looks
        // selected, then reloads that tab's list. Each reload replaces the list's listener.
        btn_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_category.setBackgroundResource(R.drawable.btn_channels_click);
                btn_category.setTextColor(getResources().getColor(R.color.white));
                btn_matchs.setTextColor(getResources().getColor(R.color.black));

                btn_matchs.setBackgroundResource(R.drawable.btn_matchs);


                ChannelsList();

            }
        });

        btn_matchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_category.setBackgroundResource(R.drawable.btn_channels);
                btn_matchs.setBackgroundResource(R.drawable.btn_matchs_click);

                btn_matchs.setTextColor(getResources().getColor(R.color.white));
                btn_category.setTextColor(getResources().getColor(R.color.black));

                MatchsList();


            }
        });
    }


    /**
     * Wires three controls: the share button, closing the side menu by dragging over it, and
     * opening it with btn_menu.
     */
    private void Button_Menu_Click() {

        share = findViewById(R.id.btn_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a plain-text send intent with the app name as subject and a fixed message
                // plus a store link as body. The user then picks the receiving app from a chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "\n" + "افضل تطبيق لمشاهدة المباريات والقنوات المشفرة على الاندرويد" + "\n\n" + "https://appgallery.huawei.com/#/app/C102724739");
                startActivity(Intent.createChooser(intent, "choose one"));


            }
        });

        // Any move event over the open menu hides it and shows btn_menu again. Returning true
        // marks every touch on the layout as handled, so the layout's own touch handling does not
        // run.
        menu_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    menu_layout.setVisibility(View.GONE);
                    btn_menu.setVisibility(View.VISIBLE);

                }
                return true;
            }
        });

        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_layout.setVisibility(View.VISIBLE);
                btn_menu.setVisibility(View.GONE);

                // Menu entries are fetched from the "Menu" node each time the menu opens, and the
                // listener of the previous open is replaced.
                SetSideMenu();


            }
        });
    }

    /**
     * Uses a one-column list. The previous listener is removed through reference before reference
     * is reassigned, and the node is always "Menu", so at most one menu listener is attached at a
     * time.
     */
    private void SetSideMenu() {
        menu_recycleview = findViewById(R.id.menu_recycleview);
        menu_recycleview.setLayoutManager(new GridLayoutManager(this, 1));
        if (menuListener != null) {
            reference.removeEventListener(menuListener);
        }
        reference = FirebaseDatabase.getInstance().getReference().child("Menu");
        menuListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A fresh list and adapter on each change means an empty "Menu" node shows an
                // empty menu rather than stale entries.
                lstMenu = new ArrayList<>();

                for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                    menu p = snapshot1.getValue(menu.class);
                    lstMenu.add(p);
                }

                menuAdapter = new menuAdapter(MainActivity.this, lstMenu);
                menu_recycleview.setAdapter(menuAdapter);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(MainActivity.this, "Opsss.... Something is wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Setup errors are swallowed by the empty catch, and database errors by the empty onCancelled,
     * so on failure the list just keeps what it showed before.
     */
    private void ChannelsList() {
        try {
            recyclerView = findViewById(R.id.cat_recyclerview_id);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            // Both tabs share the list, so the other tab's listener is removed first.
            if (listListener != null) {
                listReference.removeEventListener(listListener);
            }
            listReference = FirebaseDatabase.getInstance().getReference().child("Category");
            listListener = listReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Each category child maps onto Category by field names and keeps snapshot
                    // order. A new adapter replaces the old one on every update.
                    lstCategory = new ArrayList<>();

                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        Category p = snapshot1.getValue(Category.class);
                        lstCategory.add(p);
                    }

                    categoryAdapter = new CategoryAdapter(MainActivity.this, lstCategory);
                    recyclerView.setAdapter(categoryAdapter);

                }

                @Override
                public void onCancelled(DatabaseError error) {}
            });
        } catch (Exception e) {

        }
    }

    private void MatchsList() {

        try {

            // Same steps as ChannelsList but on the "Matchs" node with MatchAdapter. Because
            // listListener is shared, switching tabs stops category updates before match data
            // arrives, so callbacks from the two tabs never overwrite each other's adapter.
            recyclerView = findViewById(R.id.cat_recyclerview_id);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            if (listListener != null) {
                listReference.removeEventListener(listListener);
            }
            listReference = FirebaseDatabase.getInstance().getReference().child("Matchs");
            listListener = listReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    lstMatch = new ArrayList<>();

                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        Match p = snapshot1.getValue(Match.class);
                        lstMatch.add(p);
                    }

                    matchAdapter = new MatchAdapter(MainActivity.this, lstMatch);
                    recyclerView.setAdapter(matchAdapter);


                }

                @Override
                public void onCancelled(DatabaseError error) {}
            });

        } catch (Exception e) {

        }
    }
    /**
     * Gives the content a 150-pixel bottom margin and lets the application object place its first
     * banner into relativeLayout. It runs from onCreate and again on every resume.
     */
    private void ShowBanner() {
        app = (MyApplication) getApplicationContext();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 0, 0, 150);  //left,top,right,bottom
        content.setLayoutParams(params);
        app.ShowBanner1(relativeLayout, MainActivity.this);

    }
    /**
     * Cannot be dismissed by back or an outside tap. btn_yes opens this app's store page, built
     * from the package name, and leaves the dialog open. btn_close ends the whole process with
     * status 1. No button closes the dialog on its own.
     */
    private void setExitDialogue() {
        AlertDialog.Builder alertExitDialog = new AlertDialog.Builder(this);
        final View alertCustomdialog = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        alertExitDialog.setView(alertCustomdialog).setCancelable(false);
        exitDialogue = alertExitDialog.create();
        exitDialogue.show();
        Window window = exitDialogue.getWindow();
        // The window background is made transparent so that only the inflated dialog layout is
        // drawn, without the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertCustomdialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        });

        alertCustomdialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(1);
            }
        });
    }

    private void setVersionDialogueCheck(Boolean check, final String link_download, String version) {
        if (check) {
            if (!version.equals(BuildConfig.VERSION_NAME)) {

                AlertDialog.Builder alertVersionDialog = new AlertDialog.Builder(this);
                final View alertCustomdialog = getLayoutInflater().inflate(R.layout.dialog_version, null);
                // Not cancelable, so only btn_close dismisses it. The download button leaves it
                // open. A newer prompt replaces one still showing.
                alertVersionDialog.setView(alertCustomdialog).setCancelable(false);
                if (VersionDialogue != null) {
                    VersionDialogue.dismiss();
                }
                VersionDialogue = alertVersionDialog.create();
                VersionDialogue.show();
                Window window = VersionDialogue.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Button btn_download = alertCustomdialog.findViewById(R.id.btn_download);
                btn_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link_download));
                        startActivity(i);
                    }
                });
                Button btn_close = alertCustomdialog.findViewById(R.id.btn_close);
                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VersionDialogue.dismiss();
                    }
                });
            }
        }
    }

    private void setVersionDialogue() {
        // Listens on the top-level "Version" node. The listener fires at once with the current
        // values, so every resume can show the prompt again.
        versionListener = FirebaseDatabase.getInstance().getReference("Version").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing child returns null: a missing "check" counts as false, and a missing
                // "Link_download" or "version" as the text "null".
                boolean check = Boolean.TRUE.equals(snapshot.child("check").getValue());
                String link_download = String.valueOf(snapshot.child("Link_download").getValue());
                String version = String.valueOf(snapshot.child("version").getValue());
                setVersionDialogueCheck(check, link_download, version);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }
    /**
     * Attaches the version listener and places the banner before calling the superclass.
     */
    @Override
    protected void onResume() {

        // Runs on every resume and adds a listener on "Version", which onPause removes again. It
        // reruns the check when the server values change.
        setVersionDialogue();
        ShowBanner();

        super.onResume();
    }
    @Override
    protected void onPause() {
        // versionListener is always set here because onResume runs before every onPause and
        // assigns it.
        FirebaseDatabase.getInstance().getReference("Version").removeEventListener(versionListener);
        super.onPause();
    }
    @Override
    public void onBackPressed() {
        setExitDialogue();
    }


    @Override
    protected void onDestroy() {
        // Removes whichever tab listener is current and the menu listener if the menu was ever
        // opened. The "Version" listener is already gone, because onPause runs before onDestroy.
        if (listListener != null) {
            listReference.removeEventListener(listListener);
        }
        if (menuListener != null) {
            reference.removeEventListener(menuListener);
        }
        super.onDestroy();
    }
}
