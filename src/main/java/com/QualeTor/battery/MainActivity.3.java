package com.QualeTor.battery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public class MainActivity extends Activity {
String lang;
int consentState_google = 0, dialog_eu_cookies, first_time_policy;
int screen_width, screen_height;
SharedPreferences preferences;
SharedPreferences.Editor editor;

void dialog_policy2()
{
AlertDialog.Builder dialog_builder = new AlertDialog.Builder(this);
String description = null, negative_button = null, neutral_button = null, title = null;

// The message sits in a ScrollView so that the long policy text can scroll inside the dialog.
TextView message = new TextView(this);
ScrollView sView = new ScrollView(this);
sView.addView(message);

// threeOlderVer() switches both the message text and the title to white. Otherwise the message
// keeps its default colour and the title is drawn in #333333.
if(threeOlderVer())
{
message.setTextColor(Color.WHITE);
}

// lang must be set before this method is called. matches() compares against the whole string, so
// "el" will not match "el-GR". When lang is none of the listed codes, all four strings stay null.
if(lang.matches("el"))
{
title = "Όροι";
description = "Ενδέχεται να συλλέξουμε μη προσωπικές πληροφορίες ταυτοποίησης από τις <b>Διαφημίσεις</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), για να παρέχουμε αντίστοιχη εξυπηρέτηση και καλύτερη εμπειρία χρήστη.<br><br><font color='#444444'>[Η συγκεκριμένη εφαρμογή (Battery Lite) χρησιμοποιεί <i>AdMob - AdSense</i>, οι υπηρεσίες αυτές <u>ίσως να συλλέγουν</u> <i>μη προσωπικές πληροφορίες</i>]</font><br><br><i>Η Πολιτική μας</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Πολιτικές Απορρήτου της Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Πως χρησιμοποιεί η Google δεδομένα όταν χρησιμοποιείτε ιστότοπους ή εφαρμογές συνεργατών της)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Συμφωνώ";
neutral_button = "Δεν συμφωνώ";
}


if(lang.matches("en"))
{
title = "Terms";
description = "We may collect non-personal identification information from <b>Advertisements</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), in order to provide corresponding service and better user experience.<br><br><font color='#444444'>[This app (Battery Lite) use <i>AdMob - AdSense</i>, these services <u>may collect</u> <i>non-personal information</i>]</font><br><br><i>Our Policy</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Google Privacy Policies</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(How Google uses data when you use our partners sites or apps)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Agree";
neutral_button = "Not agree";
}

if(lang.matches("es"))
{
title = "Términos";
description = "Podemos recopilar información de identificación no personal de <b>Anuncios</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), con el fin de proporcionar el servicio correspondiente y una mejor experiencia del usuario.<br><br><font color='#444444'>[Esta aplicacion (Battery Lite) utiliza <i>AdMob - AdSense</i>, estos servicios <u>pueden recopilar</u> <i>información no personal</i>]</font><br><br><i>Nuestra Política</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Politicas de Privacidad de Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Como Google utiliza los datos cuando utiliza nuestros sitios o aplicaciones de socios)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "De acuerdo";
neutral_button = "En desacuerdo";
}

if(lang.matches("ru"))
{
title = "Условия";
description = "мы можем собирать неличную идентификационную информацию из <b>Объявления</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), чтобы обеспечить соответствующую услугу и улучшить работу пользователей.<br><br><font color='#444444'>[Это приложение (Battery Lite) использует <i>AdMob - AdSense</i>, эти услуги <u>могут собирать</u> <i>неличную информацию</i>]</font><br><br><i>Наша политика</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Политики конфиденциальности Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Как Google использует данные при использовании наших партнерских сайтов или приложений)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Согласен";
neutral_button = "Я не согласен";
}

if(lang.matches("pt"))
{
title = "Termos";
description = "Podemos coletar informações de identificação não pessoais do <b>Anúncios</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), para fornecer o serviço correspondente e melhor experiência do usuário.<br><br><font color='#444444'>[Este aplicativo (Battery Lite) usa <i>AdMob - AdSense</i>, esses serviços <u>podem coletar</u> <i>informações não pessoais</i>]</font><br><br><i>Nossa Política</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Políticas de privacidade do Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Como o Google usa dados quando usa sites ou aplicativos de parceiros)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Aceito";
neutral_button = "Não aceito";
}

if(lang.matches("fr"))
{
title = "Conditions";
description = "Nous pouvons recueillir des informations d'identification non personnelles auprès de <b>Publicités</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), afin de fournir un service correspondant et une meilleure expérience utilisateur.<br><br><font color='#444444'>[Cette application (Battery Lite) utilise <i>AdMob - AdSense</i>, ces services <u>peuvent collecter</u> des <i>informations non personnelles</i>]</font><br><br><i>Notre Politique</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Politique de confidentialité de Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Comment Google utilise les données lorsque vous utilisez les sites ou les applications de nos partenaires)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "J'approuve";
neutral_button = "Pas d'accord";
}

if(lang.matches("de"))
{
title = "Bedingungen";
description = "können wir nicht personenbezogene Identifikations informationen von <b>Anzeigen</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), um einen entsprechenden Service und eine bessere Nutzererfahrung zu bieten.<br><br><font color='#444444'>[Diese App (Battery Lite) verwenden <i>AdMob - AdSense</i>, Diese Dienste können <i>nicht personenbezogene Daten</i> <u>sammeln</u>]</font><br><br><i>Datenschutzerklärung</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Google Datenschutzrichtlinien</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(Wie Google Daten verwendet, wenn Sie unsere Partner-Websites oder Apps nutzen)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Zustimmen";
neutral_button = "Ablehnen";
}

// This branch is keyed on "in" and holds the Hindi texts.
if(lang.matches("in"))
{
title = "शर्तें";
description = "हम <b>विज्ञापन</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>) से गैर-व्यक्तिगत पहचान की जानकारी एकत्र कर सकते हैं<br><br><font color='#444444'>[यह ऐप (Battery Lite) <i>AdMob - AdSense</i> का उपयोग करता है]</font><br><br><i>हमारी नीति</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Google गोपनीयता नीतियां</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(जब आप हमारी पार्टनर साइटों या ऐप्स का उपयोग करते हैं तो Google डेटा का उपयोग कैसे करता है)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "इस बात से सहमत";
neutral_button = "मैं इससे सहमत नहीं हूँ";
}

if(lang.matches("it"))
{
title = "Termini";
description = "Potremmo raccogliere informazioni di identificazione non personali da <b>Pubblicità</b> (<a href=https://www.admob.com>AdMob</a> - <a href=https://www.adsense.com>AdSense</a>), al fine di fornire un servizio corrispondente e una migliore esperienza utente.<br><br><font color='#444444'>[Questa app (Battery Lite) usa <i>AdMob - AdSense</i>, questi servizi <u>possono raccogliere</u> <i>informazioni non personali</i>]</font><br><br><i>La nostra Politica</i> - <a href=https://app-policy.example/>Online</a><br><br><i>Norme sulla privacy di Google</i>:<br>1) <a href=https://www.google.com/policies/privacy/partners/>https://www.google.com/policies/privacy/partners/</a><br>(In che modo Google utilizza i dati quando si utilizzano i siti o le app dei nostri partner)<br><br>2) <a href=https://www.google.com/policies/privacy/>https://www.google.com/policies/privacy/</a>";
negative_button = "Accetto";
neutral_button = "Non accetto";
}

// This title is overwritten on the next lines when threeOlderVer() is true.
dialog_builder.setTitle(Html.fromHtml("<font color='#333333'>"+title+"</font>"));
if(threeOlderVer())
{
dialog_builder.setTitle(Html.fromHtml("<font color='#FFFFFF'>"+title+"</font>"));
}

// The "Agree" label goes on the negative button and "Not agree" on the neutral one. These empty
// listeners only make the buttons exist; their behaviour is replaced after show().
dialog_builder.setNegativeButton(Html.fromHtml("<font color='#333333'><b>"+negative_button+"</b></font>"), new DialogInterface.OnClickListener() {
@Override
public void onClick(DialogInterface dialog, int which) {}
});

dialog_builder.setNeutralButton(Html.fromHtml("<font color='#333333'><b>"+neutral_button+"</b></font>"), new DialogInterface.OnClickListener() {
@Override
public void onClick(DialogInterface dialog, int which) {}
});


message.setPadding(10, 10, 10, 10);
// LinkMovementMethod makes the anchors in the HTML text clickable. Without it, the links render
// but cannot be followed.
message.setMovementMethod(LinkMovementMethod.getInstance());
message.setText(Html.fromHtml(description));

final AlertDialog dialog = dialog_builder.create();
// The dialog cannot be closed with Back or an outside tap. The only ways out are the two buttons.
dialog.setCancelable(false);
dialog.setCanceledOnTouchOutside(false);

// The ScrollView is set on the built dialog before show(), so it replaces the builder's message
// area.
dialog.setView(sView);
dialog.show();

// The real click handlers are attached only after show(), because getButton() returns the button
// only once the dialog has been shown. A View.OnClickListener set here replaces the dialog's own
// handler, so the dialog no longer closes on its own when a button is pressed. This button is the
// one labelled "Agree".
dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {

	// commit() writes synchronously, so the value read back on the next line is already 1.
	editor.putInt("firsttimepolicy2", 1);
	editor.commit();
	first_time_policy = preferences.getInt("firsttimepolicy2", 0);

	// dialog_eu_cookies_interval(0) runs only while dialog_eu_cookies is 0 and consentState_google
	// is 4. show_google_ads() runs only when consentState_google is 1. Both checks happen before
	// the dialog is dismissed.
	if(dialog_eu_cookies == 0 && consentState_google == 4)
	{
		dialog_eu_cookies_interval(0);
	}
	
	if(consentState_google == 1)
	{
		show_google_ads();
	}
	
	dialog.dismiss();
}});

// "Not agree" never dismisses the dialog or records anything in preferences. It calls
// cancelNotif() and then exit_program().
dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
	cancelNotif();
	exit_program();
}});


// The icon side is 1/25 of the screen width in portrait and 1/25 of the height in landscape, using
// integer division. For example, 1080 / 25 = 43 px. createScaledBitmap needs a size above zero, so
// the dimension used must be at least 25.
int icon_size = screen_width / 25;
if(get_orientation() == Configuration.ORIENTATION_LANDSCAPE)
{
icon_size = screen_height / 25;
}

// Both drawables are cast to BitmapDrawable, so these resources must be bitmap images. A vector or
// XML drawable would throw ClassCastException.
Drawable dr = getResources().getDrawable(R.drawable.icon_thumb_up);
Drawable dr2 = getResources().getDrawable(R.drawable.icon_thumb_down);
Bitmap bitmap =((BitmapDrawable) dr).getBitmap();
Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, icon_size, icon_size, true));
Bitmap bitmap2 =((BitmapDrawable) dr2).getBitmap();
Drawable d2 = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap2, icon_size, icon_size, true));


// The last argument puts each scaled icon below its button label, as the bottom compound drawable.
dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setCompoundDrawablesWithIntrinsicBounds(null,null,null,d );
dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setCompoundDrawablesWithIntrinsicBounds(null,null,null,d2 );
}

}
