package com.QualeTor.battery;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Html;
import android.widget.Button;

/**
 * Activity whose on-screen text lives in plain String fields. Changing language means reassigning
 * those fields and pushing them back into the views, rather than loading localized resources.
 */
public class MainActivity extends Activity {

    static Button button_alert;
    Button button_notif;
    SharedPreferences.Editor editor;

    /**
     * update_language reassigns all of these together. Each language branch must set the same full
     * set of fields. A field one branch leaves out keeps the text of whichever language was
     * applied before.
     */
    String lang, capacity_text, level_text, remaining_text, voltage_text, temp_text, health_text, tech_text,
            ov_b, full_b, d_b, u_b, f_b, oh_b, not_support, cal, ex, es_b, ch_ti, ch_t, ti_d, ti_d2, ti_h, ti_h2, ti_m, ti_m2, ti_s, ti_s2,
            g_b, to_b, low_b, d_vi, notification_text, notif_toast1, notif_toast2, d_so, bri, fi_s, au_d, a_c, ab, p_p, d_g_t, d_g_m,
            dialog_s, dialog_sd, dialog_t1, dialog_per, dialog_bat, dialog_t2, dialog_t_c, dialog_t_f, dialog_n, dialog_l,
            dialog_a, dialog_hi, dialog_lo, dialog_fr;

    /**
     * These are the last readings and the notification setting. A language switch replays them
     * into manage_values and manage_notification instead of fetching new data.
     */
    int save_level, save_temperature, save_voltage, notification_manage;
    String save_health, save_tech;

    /**
     * Switches the UI language. A recognised code is persisted under "lang". Then the labels for
     * lang are reloaded, the cached readings are redrawn, and the buttons, menu and dialogs are
     * relabelled. editor must be set before this is called. notification_text is dereferenced
     * below, so lang must be one of the nine codes, or the labels must already have been filled by
     * an earlier call.
     */
    void update_language(String language) {

        // String.matches takes a regular expression, but none of these codes holds a
        // metacharacter, so each test is an exact whole-string comparison. A partial value such as
        // "e" or "english" matches nothing and is neither stored nor applied.
        if (language.matches("el") || language.matches("en") || language.matches("es") || language.matches("pt") || language.matches("de") ||
                language.matches("fr") || language.matches("it") || language.matches("ru") || language.matches("in")) {
            if (language.matches("en")) {
                editor.putString("lang", "en");
                // commit writes synchronously, so the choice is on disk before save_shared_vars
                // runs. Each code has its own if, but the codes are distinct exact strings, so at
                // most one write happens per call.
                editor.commit();
            }
            if (language.matches("es")) {
                editor.putString("lang", "es");
                editor.commit();
            }
            if (language.matches("pt")) {
                editor.putString("lang", "pt");
                editor.commit();
            }
            if (language.matches("de")) {
                editor.putString("lang", "de");
                editor.commit();
            }
            if (language.matches("fr")) {
                editor.putString("lang", "fr");
                editor.commit();
            }
            if (language.matches("it")) {
                editor.putString("lang", "it");
                editor.commit();
            }
            if (language.matches("ru")) {
                editor.putString("lang", "ru");
                editor.commit();
            }
            if (language.matches("in")) {
                editor.putString("lang", "in");
                editor.commit();
            }
            if (language.matches("el")) {
                editor.putString("lang", "el");
                editor.commit();
            }

        }


        // This runs after the commit above and before the label branches, which read lang. Any
        // reordering that moves it after the branches would leave them reading the stale field.
        save_shared_vars();

        // This test adds "update", which the first test does not accept. So "update" reapplies the
        // labels for the current lang without writing anything to preferences. Any other code
        // skips both blocks: nothing is stored, the labels keep their old values, and the calls
        // below still run.
        if (language.matches("el") || language.matches("en") || language.matches("es") || language.matches("pt") || language.matches("de") ||
                language.matches("fr") || language.matches("it") || language.matches("ru") || language.matches("in") || language.matches("update")) {
            // The branches test the field lang, not the argument. After a switch, lang must
            // already hold the new code by this point, or the previous language's labels are
            // applied again. Only one branch can match because each compares against a different
            // exact code.
            if (lang.matches("en")) {
                level_text = "Percentage";
                temp_text = "Temperature";
                health_text = "Health";
                capacity_text = "Capacity";
                remaining_text = "Remaining";
                voltage_text = "Voltage";
                tech_text = "Technology";
                g_b = "Good";
                oh_b = "Over Heat";
                d_b = "Dead";
                ov_b = "Over Voltage";
                f_b = "Failure";
                u_b = "Unknown";
                full_b = "Full";
                not_support = "Not supported";
                notification_text = "Status Bar";
                notif_toast1 = "Activated";
                notif_toast2 = "Deactivated";
                dialog_t1 = "Status Bar Icon";
                dialog_per = "Percentage";
                dialog_bat = "Battery";
                dialog_t2 = "Unit of Measurement";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Alert";
                dialog_l = "Lower";
                dialog_a = "Active";
                dialog_s = "Save";
                dialog_sd = "Saved";
                dialog_hi = "Higher";
                // dialog_lo reuses the value assigned to dialog_l just above, so the two lines
                // must stay in this order. In el, ru, fr, de and pt the two words have different
                // forms and are set separately.
                dialog_lo = dialog_l;
                dialog_fr = "from";
                to_b = "Running in the Background";
                d_vi = "Vibration";
                d_so = "Sound";
                es_b = "Estimated Time";
                // ch_ti is set to an empty string in every language branch.
                ch_ti = "";
                ch_t = "Estimated Charging Time";
                cal = "Calculation";
                ti_s = "second";
                ti_s2 = "seconds";
                ti_m = "minute";
                ti_m2 = "minutes";
                ti_h = "hour";
                ti_h2 = "hours";
                ti_d = "day";
                ti_d2 = "days";
                ab = "About";
                bri = "Brightness";
                au_d = "Auto Decrease";
                low_b = "Low Battery";
                fi_s = "5 Stars";
                a_c = "Auto Close";
                p_p = "Privacy Policy";
                ex = "EXIT";
                d_g_t = "It Needs Permission";
                d_g_m = "You must to add write settings permission for this app";
            }


            if (lang.matches("el")) {
                level_text = "Ποσοστό";
                temp_text = "Θερμοκρασία";
                health_text = "Υγεία";
                // Only the Greek capacity label carries inline <small> markup. The other languages
                // use plain text for this field.
                capacity_text = "<small>Χωρητικότητα</small>";
                remaining_text = "Απομένουν";
                voltage_text = "Τάση";
                tech_text = "Τεχνολογία";
                g_b = "Καλή";
                oh_b = "Υπερθέρμανση";
                d_b = "Νεκρή";
                ov_b = "Υπέρταση";
                f_b = "Προβληματική";
                u_b = "Άγνωστη";
                full_b = "Γεμάτη";
                not_support = "Άγνωστο";
                notification_text = "Μπάρα Κατάστασης";
                notif_toast1 = "Ενεργοποιήθηκε";
                notif_toast2 = "Απενεργοποιήθηκε";
                dialog_t1 = "Εικονίδιο Μπάρας Κατάστασης";
                dialog_per = "Ποσοστό";
                dialog_bat = "Μπαταρία";
                dialog_t2 = "Μονάδα Μέτρησης";
                dialog_t_c = "Κελσίου";
                dialog_t_f = "Φαρενάιτ";
                dialog_n = "Ειδοποίηση";
                dialog_l = "Χαμηλότερο";
                dialog_a = "Ενεργό";
                dialog_s = "Αποθήκευση";
                dialog_sd = "Αποθηκεύτηκε";
                dialog_hi = "Υψηλότερη";
                dialog_lo = "Χαμηλότερη";
                dialog_fr = "από";
                to_b = "Εκτελείται στο Παρασκήνιο";
                d_vi = "Δόνηση";
                d_so = "Ήχος";
                es_b = "Εκτίμηση Χρόνου";
                ch_ti = "";
                ch_t = "Εκτίμηση Φόρτισης";
                cal = "Υπολογισμός";
                ti_s = "δευτερόλεπτο";
                ti_s2 = "δευτερόλεπτα";
                ti_m = "λεπτό";
                ti_m2 = "λεπτά";
                ti_h = "ώρα";
                ti_h2 = "ώρες";
                ti_d = "ημέρα";
                ti_d2 = "ημέρες";
                ab = "Σχετικά";
                bri = "Φωτισμός";
                au_d = "Αυτόματη Μείωση";
                low_b = "Χαμηλή Μπαταρία";
                fi_s = "5 Αστέρια";
                a_c = "Αυτόματο Κλείσιμο";
                p_p = "Απόρρητο";
                ex = "ΈΞΟΔΟΣ";
                d_g_t = "Χρειάζεται άδεια";
                d_g_m = "Πρέπει να προσθέσετε δικαιώματα τροποποίησης συστήματος για αυτήν την εφαρμογή";
            }

            if (lang.matches("in")) {
                level_text = "प्रतिशतता";
                temp_text = "तापमान";
                health_text = "स्वास्थ्य";
                capacity_text = "क्षमता";
                remaining_text = "शेष";
                voltage_text = "वोल्टेज";
                tech_text = "प्रौद्योगिकी";
                g_b = "अच्छे";
                oh_b = "\u091c\u093c\u0930\u0942\u0930\u0924 \u0938\u0947 \u091c\u093c\u094d\u092f\u093e\u0926\u093e \u0917\u0930\u092e";
                d_b = "मृत";
                ov_b = "से अधिक वोल्टेज";
                f_b = "विफलता";
                u_b = "अज्ञात";
                full_b = "पूर्ण";
                not_support = "समर्थित नहीं";
                notification_text = "स्टेटस बार";
                notif_toast1 = "सक्रिय";
                notif_toast2 = "निष्क्रिय किया";
                dialog_t1 = "स्थिति पट्टी चिह्न";
                dialog_per = "प्रतिशतता";
                dialog_bat = "बैटरी";
                dialog_t2 = "तापमान माप";
                dialog_t_c = "सेल्सीयस";
                dialog_t_f = "फारेनहाइट";
                dialog_n = "नोटिस";
                dialog_l = "से कम";
                dialog_a = "सक्रिय";
                dialog_s = "सहेजें";
                dialog_sd = "को बचाया";
                dialog_hi = "से अधिक";
                dialog_lo = dialog_l;
                dialog_fr = "से";
                to_b = "पृष्ठभूमि में चल रहा";
                d_vi = "कंपन";
                d_so = "ध्वनि";
                es_b = "अनुमानित समय";
                ch_ti = "";
                ch_t = "चार्जिंग का समय";
                cal = "गणना";
                ti_s = "सेकेंड";
                ti_s2 = "सेकंड";
                ti_m = "मिनट";
                ti_m2 = "मिनट";
                ti_h = "घंटा";
                ti_h2 = "घंटे";
                ti_d = "दिन";
                ti_d2 = "दिन";
                ab = "के बारे में";
                bri = "स्क्रीन की तेजस्विता";
                au_d = "स्वचालित कमी";
                low_b = "लो बैटरी";
                fi_s = "5 सितारे";
                a_c = "स्वत: बंद करने";
                p_p = "गोपनीयता नीति";
                ex = "\u0917\u094b\u0939\u0930 \u0928\u0940\u0915\u0932\u0947\u0902";
                d_g_t = "इसे अनुमति की आवश्यकता है";
                d_g_m = "\u0906\u092a\u0915\u094b \u0907\u0938 \u0910\u092a \u0915\u0947 \u0932\u093f\u090f \u0932\u0947\u0916\u0928 \u0938\u0947\u091f\u093f\u0902\u0917\u094d\u0938 \u0905\u0928\u0941\u092e\u0924\u093f \u091c\u094b\u0921\u093c\u0928\u0940 \u0939\u094b\u0917\u0940";
            }


            if (lang.matches("ru")) {
                level_text = "Процент";
                temp_text = "Температура";
                health_text = "Здоровье";
                capacity_text = "Емкость";
                remaining_text = "Осталось";
                voltage_text = "Напряжение";
                tech_text = "Технология";
                g_b = "Хорошее";
                oh_b = "Перегрев";
                d_b = "Неисправная";
                ov_b = "Перенапряжения";
                f_b = "Отказ";
                u_b = "Неизвестный";
                full_b = "Полная";
                not_support = "Не поддержано";
                notification_text = "Статус Бар";
                notif_toast1 = "Активирован";
                notif_toast2 = "\u0414\u0435\u0430\u043a\u0442\u0438\u0432\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u043d";
                dialog_t1 = "Значок в Строке Состояния";
                dialog_per = "Процент";
                dialog_bat = "Батарея";
                dialog_t2 = "Единица Измерения Температуры";
                dialog_t_c = "Цельсия";
                dialog_t_f = "\u0424\u0430\u0440\u0435\u043d\u0433\u0435\u0439\u0442\u0430";
                dialog_n = "Уведомления";
                dialog_l = "Более Низкое";
                dialog_a = "Активен";
                dialog_s = "Сохранить";
                dialog_sd = "Сохранен";
                dialog_hi = "Более Высокой";
                dialog_lo = "Более Низкую";
                dialog_fr = "от";
                to_b = "Работает в Фоновом Режиме";
                d_vi = "Вибрация";
                d_so = "Звук";
                es_b = "Расчетное Время";
                ch_ti = "";
                ch_t = "Расчетное Время Зарядки";
                cal = "Расчет";
                ti_s = "секунда";
                ti_s2 = "секунд";
                ti_m = "минута";
                ti_m2 = "минут";
                ti_h = "час";
                ti_h2 = "часов";
                ti_d = "день";
                ti_d2 = "дней";
                ab = "О";
                bri = "Яркость";
                au_d = "Авто Уменьшение";
                low_b = "Низкий Заряд Батареи";
                fi_s = "5 Звезды";
                a_c = "Авто Закрытие";
                p_p = "Политика";
                ex = "ВЫХОД";
                d_g_t = "Требуется разрешение";
                d_g_m = "Вы должны добавить разрешение на запись для этого приложения";
            }

            if (lang.matches("it")) {
                level_text = "Percentuale";
                temp_text = "Temperatura";
                health_text = "Salute";
                capacity_text = "Capacità";
                remaining_text = "Rimanente";
                voltage_text = "Voltaggio";
                tech_text = "Tecnologia";
                g_b = "Buona";
                oh_b = "Surriscaldamento";
                d_b = "Morta";
                ov_b = "Sovratensione";
                f_b = "Guasto";
                u_b = "Sconosciuta";
                full_b = "Piena";
                // The Italian, German and Portuguese values wrap not_support in <small> markup.
                // The English, Greek, Russian, French and Spanish values do not.
                not_support = "<small>Non supportato</small>";
                notification_text = "Barra di Stato";
                notif_toast1 = "Attivato";
                notif_toast2 = "Disattivato";
                dialog_t1 = "Icona della barra di stato";
                dialog_per = "Percentuale";
                dialog_bat = "Batteria";
                dialog_t2 = "Unità di Misura";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Avviso";
                dialog_l = "Inferiore";
                dialog_a = "Attivo";
                dialog_s = "Salva";
                dialog_sd = "Salvato";
                dialog_hi = "Superiore";
                dialog_lo = dialog_l;
                dialog_fr = "di";
                to_b = "In Esecuzione in Background";
                d_vi = "Vibrazione";
                d_so = "Suono";
                es_b = "Tempo Stimato";
                ch_ti = "";
                ch_t = "Tempo di Ricarica Stimato";
                cal = "Calcolo";
                ti_s = "secondo";
                ti_s2 = "secondi";
                ti_m = "minuto";
                ti_m2 = "minuti";
                ti_h = "ora";
                ti_h2 = "ore";
                ti_d = "giorno";
                ti_d2 = "giorni";
                ab = "Informazioni";
                bri = "Luminosità";
                au_d = "Diminuzione Automatica";
                low_b = "Batteria Bassa";
                fi_s = "5 Stelle";
                a_c = "Chiusura Automatica";
                p_p = "Politica";
                ex = "ESCI";
                d_g_t = "Ha bisogno del permesso";
                d_g_m = "È necessario aggiungere l'autorizzazione alle impostazioni di scrittura per questa app";
            }

            if (lang.matches("fr")) {
                level_text = "Pourcentage";
                temp_text = "Température";
                health_text = "Santé";
                capacity_text = "Capacité";
                remaining_text = "Restante";
                voltage_text = "Tension";
                tech_text = "Technologie";
                g_b = "Bonne";
                oh_b = "Surchauffer";
                d_b = "Morte";
                ov_b = "Surtension";
                f_b = "Échec";
                u_b = "Inconnu";
                full_b = "Pleine";
                not_support = "Non supporté";
                notification_text = "Barre d'état";
                notif_toast1 = "Activé";
                notif_toast2 = "Désactivé";
                dialog_t1 = "Icône dans la Barre d'état";
                dialog_per = "Pourcentage";
                dialog_bat = "Batterie";
                dialog_t2 = "Unité de Mesure";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Aviser";
                dialog_l = "Inférieur";
                dialog_a = "Actif";
                dialog_s = "Enregistrer";
                dialog_sd = "Enregistré";
                dialog_hi = "Plus élevée";
                dialog_lo = "Inférieure";
                dialog_fr = "de";
                to_b = "Exécution en Arrière-plan";
                d_vi = "Vibration";
                d_so = "Sonner";
                es_b = "Temps Estimé";
                ch_ti = "";
                ch_t = "Temps de charge";
                cal = "Calcul";
                ti_s = "seconde";
                ti_s2 = "secondes";
                ti_m = "minute";
                ti_m2 = "minutes";
                ti_h = "heure";
                ti_h2 = "heures";
                ti_d = "jour";
                ti_d2 = "jours";
                ab = "À Propos de";
                bri = "Luminosité";
                au_d = "Diminution Automatique";
                low_b = "Batterie Faible";
                fi_s = "5 Étoiles";
                a_c = "Fermeture Automatique";
                p_p = "Confidentialité";
                ex = "QUITTER";
                d_g_t = "Il a besoin d'autorisation";
                d_g_m = "Vous devez ajouter l'autorisation de paramètres d'écriture pour cette application";
            }

            if (lang.matches("de")) {
                level_text = "Prozentsatz";
                temp_text = "Temperatur";
                health_text = "Gesundheit";
                capacity_text = "Kapazität";
                remaining_text = "Verbleibend";
                voltage_text = "Spannung";
                tech_text = "Technologie";
                g_b = "Gute";
                oh_b = "Überhitzen";
                d_b = "Tote";
                ov_b = "Überspannung";
                f_b = "Fehler";
                u_b = "Unbekannt";
                full_b = "Volle";
                not_support = "<small>Nicht unterstützt</small>";
                notification_text = "Statusleiste";
                notif_toast1 = "Aktiviert";
                notif_toast2 = "Deaktiviert";
                dialog_t1 = "Symbol in der Statusleiste";
                dialog_per = "Prozentsatz";
                dialog_bat = "Batterie";
                dialog_t2 = "Maßeinheit der Temperatur";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Warnung";
                dialog_l = "Geringerer";
                dialog_a = "Aktiv";
                dialog_s = "Speichern";
                dialog_sd = "Gespeichert";
                dialog_hi = "Höhere";
                dialog_lo = "Niedrigere";
                dialog_fr = "von";
                to_b = "Im Hintergrund Weiter Läuft";
                d_vi = "Vibration";
                d_so = "Ton";
                es_b = "Zeit Schätzung";
                ch_ti = "";
                ch_t = "Ladezeit";
                cal = "Berechnung";
                ti_s = "sekunde";
                ti_s2 = "sekunden";
                ti_m = "minute";
                ti_m2 = "minuten";
                ti_h = "stunde";
                ti_h2 = "stunden";
                ti_d = "tag";
                ti_d2 = "tage";
                ab = "Über";
                bri = "Helligkeit";
                au_d = "Automatische Abnahme";
                low_b = "Niedriger Batteriestatus";
                fi_s = "5 Sternen";
                a_c = "Automatisches Schließen";
                p_p = "Datenschutz";
                ex = "BEENDEN";
                d_g_t = "Es benötigt Erlaubnis";
                d_g_m = "Sie müssen Schreibeinstellungen für diese App hinzufügen";
            }

            if (lang.matches("pt")) {
                level_text = "Percentagem";
                temp_text = "Temperatura";
                health_text = "Saúde";
                capacity_text = "Capacidade";
                remaining_text = "Restante";
                voltage_text = "Voltagem";
                tech_text = "Tecnologia";
                g_b = "Boa";
                oh_b = "Superaquecer";
                d_b = "Esgotada";
                ov_b = "Sobretensão";
                f_b = "Falha";
                u_b = "Desconhecido";
                full_b = "Cheia";
                not_support = "<small>Não suportado</small>";
                notification_text = "Barra de Status";
                notif_toast1 = "Ativado";
                notif_toast2 = "Desactivado";
                dialog_t1 = "Ícone da Barra de Status";
                dialog_per = "Percentagem";
                dialog_bat = "Bateria";
                dialog_t2 = "Unidade de Medida";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Aviso";
                dialog_l = "Mais baixo";
                dialog_a = "Ativo";
                dialog_s = "Guardar";
                dialog_sd = "Salvou";
                dialog_hi = "Mais Alta";
                dialog_lo = "Mais Baixa";
                dialog_fr = "a partir de";
                to_b = "Sendo Executado o Plano de Fundo";
                d_vi = "Vibração";
                d_so = "Som";
                es_b = "\u0395stimativa de \u03a4empo";
                ch_ti = "";
                ch_t = "Tempo de carga";
                cal = "Cálculo";
                ti_s = "segundo";
                ti_s2 = "segundos";
                ti_m = "minuto";
                ti_m2 = "minutos";
                ti_h = "hora";
                ti_h2 = "horas";
                ti_d = "dia";
                ti_d2 = "dias";
                ab = "Sobre o";
                bri = "Brilho";
                au_d = "Redução Automática";
                low_b = "Bateria Fraca";
                fi_s = "5 Estrelas";
                a_c = "Fechamento Automático";
                p_p = "Privacidade";
                ex = "SAIR";
                d_g_t = "Precisa de permissão";
                d_g_m = "Você deve adicionar permissão de configurações de gravação para este aplicativo";
            }

            if (lang.matches("es")) {
                level_text = "Porcentaje";
                temp_text = "Temperatura";
                health_text = "Salud";
                capacity_text = "Capacidad";
                remaining_text = "Restante";
                voltage_text = "Voltaje";
                tech_text = "Tecnología";
                g_b = "Buena";
                oh_b = "Sobrecalentar";
                d_b = "Muerta";
                ov_b = "Sobre Voltaje";
                f_b = "Fracaso";
                u_b = "Desconocido";
                full_b = "Completa";
                not_support = "No soportado";
                notification_text = "Barra de Estado";
                notif_toast1 = "Activado";
                notif_toast2 = "Desactivado";
                dialog_t1 = "Icono de la Barra";
                dialog_per = "Porcentaje";
                dialog_bat = "Batería";
                dialog_t2 = "Unidad de Medida";
                dialog_t_c = "Celsius";
                dialog_t_f = "Fahrenheit";
                dialog_n = "Aviso";
                dialog_l = "Inferior";
                dialog_a = "Activo";
                dialog_s = "Salvar";
                dialog_sd = "Guardado";
                dialog_hi = "Mayor";
                dialog_lo = dialog_l;
                dialog_fr = "de";
                to_b = "Corriendo de Fondo";
                d_vi = "Vibración";
                d_so = "Sonar";
                es_b = "\u03a4iempo \u0395stimado";
                ch_ti = "";
                ch_t = "Tiempo de carga";
                cal = "Cálculo";
                ti_s = "segundo";
                ti_s2 = "segundos";
                ti_m = "minuto";
                ti_m2 = "minutos";
                ti_h = "hora";
                ti_h2 = "horas";
                ti_d = "día";
                ti_d2 = "días";
                ab = "Acerca de";
                bri = "Brillo";
                au_d = "Disminución Automática";
                low_b = "Batería Baja";
                fi_s = "5 Estrellas";
                a_c = "Cierre \u0391utom\u00e1tico";
                p_p = "Privacidad";
                ex = "SALIR";
                d_g_t = "Necesita permiso";
                d_g_m = "Debe agregar permisos de configuración de escritura para esta aplicación";
            }

        }
        // This runs after the labels are assigned. The readings come from the cached save_ fields,
        // so the screen is redrawn in the new language without waiting for a fresh battery
        // reading.
        manage_values(save_level, save_temperature, save_health, save_voltage, save_tech);
        calc_estimate_interval();
        // notification_manage is the cached setting, so the notification is rebuilt with the new
        // notification texts but keeps its on/off state.
        manage_notification(notification_manage);
        // The Greek label is long, so it is shown in a smaller font
        if (notification_text.matches("Μπάρα Κατάστασης")) {
            // This literal must equal the Greek notification_text set in the el branch. If either
            // one is changed alone, the Greek label is shown at full size.
            button_notif.setText(Html.fromHtml("<small>" + notification_text + "</small>"));
        } else {
            button_notif.setText(notification_text);
        }
        button_alert.setText(dialog_n);

        // menu_translate_interval is skipped whenever twoOlderVer() returns true. In that case the
        // menu keeps the texts it had before the switch.
        if (!twoOlderVer()) {
            menu_translate_interval();
        }
        // dialog_l and dialog_lo are passed separately because in several languages they are
        // different words. temp_text comes from the main label set, not from the dialog_ strings.
        dialog_translate(dialog_n, dialog_per, dialog_l, dialog_a, dialog_s, dialog_sd, temp_text, dialog_hi, dialog_lo, d_vi, d_so);
    }
}
