package com.QualeTor.battery;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Consent dialog flow. With value 0 it is the first prompt: the plain OK is hidden and touching
 * outside does not close it. With value 1 it was reopened from the menu: the accept button is
 * hidden and the plain OK is shown.
 */
public class MainActivity extends Activity {

    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Mirrors the "dialogeucookies" preference. It is 1 after the accept button and 0 after the
     * cancel button.
     */
    int dialog_eu_cookies;
    /**
     * Mirrors the "dialogeucookiesdate" preference, which is "no_value" when no date was saved. It
     * must be non-null when a reopened dialog checks it.
     */
    String dialog_eu_cookies_date;
    String m_exit=null, lang;
    /**
     * One-shot guard for the closing message and the delayed exit, shared by the cancel button and
     * the back key.
     */
    int once_message=0;

    // EU users consent Dialog (GDPR)
    void dialog_eu_cookies2(final int value){
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(this);
        // Reset on every build, so the first cancel or back press in this dialog still shows the
        // closing text.
        once_message = 0; //Fix 'Close' text to appear for all Dialogs (1 shot for all Dialogs)
        //fix scroll text
        final TextView textview = new TextView(this);
        // The text view sits inside a ScrollView so a long message scrolls instead of pushing the
        // buttons off screen.
        final ScrollView scroller = new ScrollView(this);
        scroller.addView(textview);
        if(threeOlderVer()){
            textview.setTextColor(Color.WHITE);
        }
        // Every language branch assigns all six strings. lang must be set before this call, since
        // matches() is called on it.
        String message = null, cons = null, btn_text = null, btn_text2 = null, btn_text3 = null, p_p=null;
        //message text:
        if(lang.matches("el")){
            //close:
            m_exit = "Η εφαρμογή κλείνει..";
            //Dialogs
            cons = "Συγκατάθεση";
            // lang.matches() matches the whole string as a regex, so only an exact code like "el"
            // picks a branch. Anything else, such as "el_GR", gets the English texts.
            btn_text = "Μη εξατομικευμένες διαφημίσεις";
            btn_text2 = "ΆΚΥΡΟ";
            btn_text3 = "ΑΚΥΡΩΣΗ";
            p_p = "Συναίνεση χρηστών από την ΕΕ (GDPR)";
            message = "Η εφαρμογή αυτή χρησιμοποιεί <b>Διαφημίσεις</b> (<a href=https://www.admob.com>AdMob</a>). Αυτές συλλέγουν δεδομένα"
                    + " και χρησιμοποιούν <b>αναγνωριστικά συσκευής</b> (<i><b>cookies</b> στις ιστοσελίδες</i>) για την εμφάνιση διαφημίσεων (<i><u>μη εξατομικευμένες</u></i>)."
                    + "<br><br><u>Οι συνεργάτες μας (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Οι <u>μη εξατομικευμένες</u> διαφημίσεις ΔΕΝ βασίζονται στην προηγούμενη συμπεριφορά ενός χρήστη, δεν χρησιμοποιούν"
                    + " αναγνωριστικά για στόχευση διαφημίσεων."
                    + "<br><br><font color='#444444'>Μπορείς να ανοίξεις ξανά το παράθυρο από το μενού -> Σχετικά</font>"
                    + "<br><br><i>1. Η Πολιτική μας</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Πολιτικές Απορρήτου της Google</i>:"
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(Πώς χρησιμοποιεί η Google πληροφορίες από ιστότοπους ή εφαρμογές που χρησιμοποιούν τις υπηρεσίες μας)";
        }
        else if (lang.matches("es")){
            //close:
            m_exit = "La aplicación se está cerrando..";
            //Dialogs
            cons = "Consentimiento";
            btn_text = "Anuncios no personalizados";
            btn_text2 = "CANCELAR";
            btn_text3 = "CANCELACIÓN";
            p_p = "Consentimiento del usuario UE (GDPR)";
            message = "Esta aplicación usa <b>Anuncios</b> (<a href=https://www.admob.com>AdMob</a>). Recopilan datos y usan <b>identificadores de dispositivos</b> (<b>cookies</b> en sitios web) para mostrar anuncios (<i><u>no personalizados</u></i>)."
                    + "<br><br><u>Nuestros socios (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Los anuncios <u>no personalizados</u> NO se basan en el comportamiento anterior de un usuario, no usan identificadores"
                    + " de dispositivo para la orientación de anuncios."
                    + "<br><br><font color='#444444'>Puede acceder a esta ventana desde el menú -> Acerca de</font>"
                    + "<br><br><i>1. Nuestra Política</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Políticas de privacidad de Google</i>:"
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(Cómo usa Google la información de los sitios o aplicaciones que usan nuestros servicios)";
        }
        else if (lang.matches("pt")){
            //close:
            m_exit = "O aplicativo está fechando..";
            //Dialogs
            cons = "Consentimento";
            btn_text = "Anúncios não personalizados";
            btn_text2 = "CANCELAR";
            btn_text3 = "CANCELAMENTO";
            p_p = "Consentimento do usuário da UE (GDPR)";
            message = "Este aplicativo usa <b>Anúncios</b> (<a href=https://www.admob.com>AdMob</a>). Eles coletam dados e usam"
                    + " <b>identificadores de dispositivo</b> (<b>cookies</b> em websites) para mostrar anúncios (<i><u>não personalizados</u></i>)."
                    + "<br><br><u>Nossos parceiros (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Os anúncios <u>não personalizados</u> NÃO são baseados no comportamento passado de um usuário, eles não usam identificadores de"
                    + " dispositivo para segmentação de anúncios."
                    + "<br><br><font color='#444444'>Você pode acessar esta janela no menu -> Sobre</font>"
                    + "<br><br><i>1. Nossa Política</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Políticas de privacidade do Google</i>:"
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(Como o Google usa informações de sites ou aplicativos que usam nossos serviços)";
        }
        else if (lang.matches("fr")){
            //close:
            m_exit = "L'application est en cours de fermeture..";
            //Dialogs
            cons = "Consentement";
            btn_text = "Annonces non personnalisées";
            btn_text2 = "ANNULER";
            btn_text3 = "ANNULATION";
            p_p = "Consentement de l'utilisateur de l'UE (GDPR)";
            message = "Cette application utilise les <b>Publicités</b> (<a href=https://www.admob.com>AdMob</a>). Ils recueillent des données"
                    + " et utilisent des <b>identifiants d'appareils</b> (<b>cookies</b> sur les sites Web) pour vous montrer des publicités"
                    + " (<i><u>non personnalisées</u></i>)."
                    + "<br><br><u>Nos partenaires (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Les annonces <u>non personnalisées</u> ne sont PAS basées sur le comportement passé d'un utilisateur, elles n'utilisent"
                    + " pas d'identifiants d'appareil pour le ciblage des annonces."
                    + "<br><br><font color='#444444'>Vous pouvez accéder à cette fenêtre depuis le menu -> A propos de</font>"
                    + "<br><br><i>1. Notre Politique</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Règles de confidentialité de Google</i>:"
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(Comment Google utilise les informations provenant de sites ou d'applications qui utilisent nos services)";
        }
        else if (lang.matches("de")){
            //close:
            m_exit = "Die App schließt..";
            //Dialogs
            cons = "Einwilligung";
            btn_text = "Nicht-personalisierte Werbung";
            btn_text2 = "STORNIEREN";
            btn_text3 = "STORNIERUNG";
            p_p = "EU-Nutzerzustimmung (GDPR)";
            message = "Diese App verwendet <b>Werbung</b> (<a href=https://www.admob.com>AdMob</a>). Sie sammeln Daten und verwenden <b>Geräte"
                    + "kennungen</b> (<b>Cookies</b> auf Websites) um Ihnen Anzeigen (<i><u>nicht personalisierte</u></i>)."
                    + "<br><br><u>Unsere Partner (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Die <u>nicht personalisierten</u> Anzeigen basieren NICHT auf dem bisherigen Verhalten eines Nutzers. Sie verwenden"
                    + " keine Geräte-IDs für das Anzeigen-Targeting."
                    + "<br><br><font color='#444444'>Sie können auf dieses Fenster über das Menü -> Über</font>"
                    + "<br><br><i>1. Datenschutzerklärung</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Google Datenschutzrichtlinien</i>:"  
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(Wie Google Informationen von Websites oder Apps nutzt, die unsere Dienste nutzen)";
        }
        else if (lang.matches("it")){
            //close:
            m_exit = "L'app si sta chiudendo..";
            //Dialogs
            cons = "Consenso";
            btn_text = "Annunci non personalizzati";
            btn_text2 = "ANNULLA";
            btn_text3 = "CANCELLAZIONE";
            p_p = "Consenso degli utenti dell'UE (GDPR)";
            message = "Questa app utilizza <b>Annunci</b> (<a href=https://www.admob.com>AdMob</a>). Raccolgono dati e utilizzano <b>identificatori del"
                    + " dispositivo</b> (<b>cookie</b> sui siti Web) per mostrarti annunci (<i><u>non personalizzati</u></i>)."
                    + "<br><br><u>I nostri partner (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
                    + "<br><br>*Gli annunci <u>non personalizzati</u> NON sono basati sul comportamento passato di un utente, non utilizzano identificativi di"
                    + " dispositivo per il targeting degli annunci."
                    + "<br><br><font color='#444444'>Puoi accedere a questa finestra dal menu -> Informazioni</font>"
                    + "<br><br><i>1. La nostra Politica</i> - <a href=https://developer.example/privacy/>Online</a>"
                    + "<br><br><i>2. Norme sulla privacy di Google</i>:"  
                    + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
                    + "<br>(In che modo Google utilizza le informazioni da siti o app che utilizzano i nostri servizi)";
        }
        else{
        //close:
        m_exit = "The app is closing..";
        //Dialogs
        cons = "Consent";
        btn_text = "Non-personalized Ads";
        btn_text2 = "CANCEL";
        btn_text3 = "CANCELLATION";
        p_p = "EU user consent (GDPR)";
        message = "This app use <b>Advertisements</b> (<a href=https://www.admob.com>AdMob</a>). They collect data and use <b>device identifiers</b>"
        + " (<i><b>cookies</b> on websites</i>) to show you ads (<i><u>non-personalized</u></i>)."
        + "<br><br><u>Our partners (AdMob):</u> <b>1</b> (<a href=https://www.google.com/about/company/user-consent-policy.html>Google</a>)"
        + "<br><br>*The <u>non-personalized</u> ads are NOT based on a user's past behavior, they don't use ad identifiers for ad targeting."
        + "<br><br><font color='#444444'>You can access this window from the menu -> About</font>"
        + "<br><br><i>1. Our Policy</i> - <a href=https://developer.example/privacy/>Online</a>"
        + "<br><br><i>2. Google Privacy Policies</i>:"  
        + "<br><a href=https://www.google.com/policies/technologies/partner-sites/>https://www.google.com/policies/technologies/partner-sites</a>"
        + "<br>(How Google uses information from sites or apps that use our services)";
        }
        // When consent was already given and the dialog is reopened, the cancel button shows the
        // noun form (btn_text3) instead of the verb.
        if (dialog_eu_cookies == 1 && value == 1) {
        btn_text2 = btn_text3;
        }
        dialog_builder.setIcon(R.drawable.icon_eu);
        dialog_builder.setTitle(Html.fromHtml("<font color='#333333'>"+ p_p +"</font>"));
            if(threeOlderVer()){
                dialog_builder.setTitle(Html.fromHtml("<font color='#FFFFFF'>"+ p_p +"</font>"));
            }
        // The accept label goes on the negative button. All three builder listeners are empty
        // because the real handlers are attached after show(). Those handlers replace the default
        // dismiss-on-click.
        dialog_builder.setNegativeButton(Html.fromHtml("<font color='#333333'><b>OK (" + btn_text + ")</b></font>"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
        });
        dialog_builder.setPositiveButton(Html.fromHtml("<font color='#333333'><b>" + btn_text2 + "</b></font>"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
        });
        dialog_builder.setNeutralButton(Html.fromHtml("<font color='#333333'><b>OK</b></font>"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
        });
        //fix scroll text
        textview.setPadding(10, 10, 10, 10);
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        textview.setText(Html.fromHtml(message));
        //// Create the AlertDialog object:
        final AlertDialog dialog = dialog_builder.create();
        //fix scroll text
        if (value == 0) {
        // On the first prompt the user must pick a button. An outside touch does not close the
        // dialog.
        dialog.setCanceledOnTouchOutside(false); //Prevent dialog close on touch outside
        }
        // The scroller, not the bare text view, becomes the dialog content.
        dialog.setView(scroller);
        // show() must run before getButton() below, which returns null until the dialog is shown.
        dialog.show();
        // Show the date of the saved consent when reopened from the menu
        if(dialog_eu_cookies == 1 && value == 1 && !dialog_eu_cookies_date.matches("no_value")){
        Toast.makeText(this, cons +": "+ dialog_eu_cookies_date, Toast.LENGTH_LONG).show();   
        }
        //Button 2
        Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        b.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View view) {
        // commit() writes synchronously, so re-reading right away keeps the field equal to the
        // stored value.
        editor.putInt("dialogeucookies", 1);  
        editor.commit();
        dialog_eu_cookies = preferences.getInt("dialogeucookies", 0);
        // Stores the time of acceptance, e.g. "05/03/2021 14:07:09".
        editor.putString("dialogeucookiesdate", getDateTime());  
        editor.commit();
        dialog_eu_cookies_date = preferences.getString("dialogeucookiesdate", "no_value");
        // Runs only after consent is saved, and before the dialog is dismissed.
        show_google_ads_eu(); // EU ok (show ads)
        dialog.dismiss();
        }
        });
        //Button 1
        Button b2 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        b2.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View view) {
        // Cancelling clears the consent flag but leaves the dialog open until the app closes.
        editor.putInt("dialogeucookies", 0);
        editor.commit();
        dialog_eu_cookies = preferences.getInt("dialogeucookies", 0);
        
        //Close
        if (once_message == 0) {
        exit_program_with_message(m_exit);
        once_message = 1; //Fix 'Close' text to appear for all Dialogs (1 shot for all Dialogs)
        }
        }
        });
        //Button 3
        Button b3 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        b3.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View view) {
        dialog.dismiss();
        }
        });
        
        // Reopened from the menu, so the accept button is hidden and only cancel and OK remain.
        if (value == 1) {
        b.setVisibility(View.GONE); //Hide OK button
        }
        // First prompt: only accept or cancel are offered.
        if (value == 0) {
        b3.setVisibility(View.GONE); //Hide the third button
        }
        // Returning true consumes every key, so the platform's default back-key cancel never runs.
        // Back is handled only by the code below.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode,
        KeyEvent event) {
        // Back arrives as both a key-down and a key-up event. once_message keeps the exit from
        // being scheduled twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        // Back button: close the app on the first prompt, just dismiss when reopened from the menu
        if (once_message == 0 && value == 0) {
        exit_program_with_message(m_exit);
        once_message = 1; //Fix 'Close' text to appear for all Dialogs (1 shot for all Dialogs)
        }
        // Reopened from the menu, back just dismisses, because consent state is left unchanged.
        if(value==1){
        dialog.dismiss();
        }
        }
        return true;
        }
        });
    }
    //Show Date time of choice
    String getDateTime() {
        // Day-first pattern with a 24-hour clock, in the default locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }
    // Show Close message
    void exit_program_with_message(String m_e){
        // The Handler binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the UI thread.
        final Handler handler_exit = new Handler();
        Toast.makeText(MainActivity.this, m_e, Toast.LENGTH_SHORT).show();
        handler_exit.removeCallbacksAndMessages(null);
        // The 3000 ms delay lets the short toast show before exit. cancelNotif() always runs
        // before exit_program().
        handler_exit.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelNotif();
                exit_program();
            }
        }, 3000);
    }
}
