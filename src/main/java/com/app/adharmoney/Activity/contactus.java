/*
 * Contact page showing two phone numbers and two email addresses stored in Mypreference under
 * mob1, mob2, mail1 and mail2. Each number has a dial action and a save-to-contacts action, and
 * each address opens a mail app. Every action reads its number or address back from the matching
 * TextView at click time rather than from the preferences. The back icon and the system back key
 * both close the page with the same slide-out animation.
 */
package com.app.adharmoney.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class contactus extends AppCompatActivity {
    /**
     * Click targets for the first and second entries: call, save and mail rows, each paired with
     * the no1/no2 or mailid/mailid2 label it reads from.
     */
    RelativeLayout call1,call2,save1,save2,mail2,mail;
    SharedPreferences preferences;
    TextView no1,no2,mailid,mailid2;
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        no1=(TextView)findViewById(R.id.no1);
        no2=(TextView)findViewById(R.id.no2);
        mailid=(TextView)findViewById(R.id.mailid1);
        mailid2=(TextView)findViewById(R.id.mailid2);
        call1=(RelativeLayout)findViewById(R.id.call1);
        call2=(RelativeLayout)findViewById(R.id.call2);
        save1=(RelativeLayout)findViewById(R.id.save1);
        save2=(RelativeLayout)findViewById(R.id.save2);
        mail=(RelativeLayout)findViewById(R.id.mail1);
        mail2=(RelativeLayout)findViewById(R.id.mail2);
        back=(ImageView) findViewById(R.id.back);
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        // A missing key gives null, which the TextView shows as empty text, so the actions below
        // then work on an empty number or address.
        mailid.setText(preferences.getString("mail1", null));
        mailid2.setText(preferences.getString("mail2", null));
        no1.setText(preferences.getString("mob1", null));
        no2.setText(preferences.getString("mob2", null));
        call1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is involved.
                Intent callmobile = new Intent(Intent.ACTION_DIAL);
                callmobile.setData(Uri.parse(String.valueOf(Uri.parse("tel:"+no1.getText().toString()))));
                startActivity(callmobile);
            }
        });
        call2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callmobile = new Intent(Intent.ACTION_DIAL);
                callmobile.setData(Uri.parse(String.valueOf(Uri.parse("tel:"+no2.getText().toString()))));
                startActivity(callmobile);
            }
        });
        save1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system contact editor with the phone field prefilled; the user decides
                // whether to save the entry.
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, no1.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        save2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, no2.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no installed app handles mailto, the exception is swallowed and the tap has
                // no visible effect. The subject and body are fixed texts.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"+mailid.getText().toString()));
                    i.putExtra(Intent.EXTRA_SUBJECT, "your_subject");
                    i.putExtra(Intent.EXTRA_TEXT, "your_text");
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        mail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same flow as the first mail row, but addressed to the second stored email.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"+mailid2.getText().toString()));
                    i.putExtra(Intent.EXTRA_SUBJECT, "your_subject");
                    i.putExtra(Intent.EXTRA_TEXT, "your_text");
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the override after it gives the system
        // back key the same exit animation as the back icon.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
}
