/*
 * Covers networks and events in a fixed order for one signed-in account. A network is created with
 * its checks, each network status is shown, and a network is opened and edited. Events are then
 * created with their price, password and audio-only options, and the share tab is checked. Each
 * test relies on the network and events the earlier ones saved and on the screen they left open.
 */
package com.solvarix.televion.broadcaster;

import static com.solvarix.televion.broadcaster.Televion.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import javafx.scene.control.Label;
import javafx.scene.input.Clipboard;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class NetworksTest {
    /**
     * The notice shown after every successful save, shared by the tests.
     */
    static final String SAVED = "اطلاعات با موفقیت ذخیره گردید";

    @BeforeAll
    static void start() throws Exception {
        startServer(0);
        launch(true);
        until("the sign-in pane", () -> visible(main._pane2));
        signIn("sara@example.com", register("sara@example.com"));
    }

    @AfterAll
    static void end() {
        stop();
    }

    /**
     * Fills the id and title fields, then saves the form with Button10.
     */
    static void networkForm(String id, String title) {
        fx(() -> {
            main._textfield3.setText(id);
            main._textfield4.setText(title);
            return null;
        });
        click("Button10");
    }

    /**
     * checkbox1 is the free flag, and price and password are typed as given. An empty price with
     * free set is accepted.
     */
    static void eventForm(String title, String price, boolean free, String password) {
        fx(() -> {
            main._l2_textfield1.setText(title);
            main._l2_checkbox1.setChecked(free);
            main._l2_textfield3.setText(price);
            main._l2_textfield4.setText(password);
            return null;
        });
        click(main._l2_button1);
    }

    /**
     * Selects the row before clicking, because the buttons act on the selected row.
     */
    static void openRow(anywheresoftware.b4j.objects.TableViewWrapper table, int row, String button) {
        fx(() -> {
            table.getObject().getSelectionModel().select(row);
            return null;
        });
        click(button);
    }

    /**
     * Reads the tab's disable flag, so true means the tab can be used.
     */
    static boolean tabOn(int index) {
        return !main._tabpane1.getObject().getTabs().get(index).isDisable();
    }

    @Test
    @Order(1)
    void createANetworkWithItsChecks() {
        click("Button13");
        until("the network form", () -> visible(main._pane7) && main._textfield3.getText().isEmpty());
        // The space and "!" make the id invalid before the title is checked.
        networkForm("bad id!", "Tehran Live");
        notice("شناسه شبکه وارد شده نامعتبر می باشد");
        networkForm("tehran_live", "");
        notice("وارد نمودن عنوان شبکه الزامی می باشد");
        networkForm("tehran_live", "Tehran Live");
        answer("عبارت tehran_live@ را به شماره", "تایید");
        notice(SAVED);
        until("the new network in the list", () -> main._tableview2.getObject().getItems().size() == 1);
        // Columns 1 to 3 are title, id with "@" and status, and a new network waits for identity
        // verification.
        assertEquals(List.of("Tehran Live", "@tehran_live", "تایید هویت"), rows(main._tableview2).get(0).subList(1, 4));

        click("Button13");
        until("the network form", () -> visible(main._pane7));
        // The same id in capitals is refused, which shows ids are compared without case.
        networkForm("TEHRAN_LIVE", "Another");
        notice("این شناسه شبکه قبلا ثبت گردیده است");
        click("Button8");
        until("the networks list", () -> visible(main._pane8));
    }

    @Test
    @Order(2)
    void eachNetworkStatus() throws Exception {
        openRow(main._tableview2, 0, "Button15");
        answer("عبارت tehran_live@ را به شماره", "تایید");
        // Verifies the first network, while the second is verified and then blocked.
        post("/sms", "text=@tehran_live");

        click("Button13");
        until("the network form", () -> visible(main._pane7));
        networkForm("blocked_one", "Blocked");
        answer("عبارت blocked_one@", "تایید");
        post("/sms", "text=@blocked_one");
        post("/block", "text=@blocked_one");
        click("Button14");
        until("both networks listed", () -> main._tableview2.getObject().getItems().size() == 2
                && rows(main._tableview2).get(1).get(3).equals("مسدود شده"));
        assertEquals("فعال", rows(main._tableview2).get(0).get(3));
        openRow(main._tableview2, 1, "Button15");
        // A blocked network does not open, and the networks list stays on screen.
        notice("این شبکه مسدود گردیده است");
        assertTrue(fx(() -> visible(main._pane8)));
    }

    @Test
    @Order(3)
    void openANetworkByDoubleClickAndEditIt() {
        fx(() -> {
            main._tableview2.getObject().getSelectionModel().select(0);
            Label title = (Label) main._tableview2.getObject().getItems().get(0)[1];
            // A primary click with click count 2 on the title label opens the network, as a double
            // click would.
            title.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 2,
                    false, false, false, false, true, false, false, true, false, false, null));
            return null;
        });
        until("the network's events", () -> visible(main._pane5) && main._label3.getText().equals("@tehran_live"));
        assertEquals("Tehran Live", fx(() -> main._label16.getText()));
        // A newly created network has no followers yet.
        assertEquals("0 دنبال کننده", fx(() -> main._label6.getText()));

        click("Button9");
        until("the network form", () -> visible(main._pane7));
        assertEquals("tehran_live", fx(() -> main._textfield3.getText()));
        networkForm("tehran_live", "Tehran Live TV");
        notice(SAVED);
        until("the new title in the header", () -> visible(main._pane5) && main._label16.getText().equals("Tehran Live TV"));
    }

    @Test
    @Order(4)
    void createAnEventWithItsChecksThenItsTabsOpen() {
        click("Button4");
        until("an empty event form", () -> visible(main._pane6) && main._l2_textfield1.getText().isEmpty());
        // The event tabs stay off until the event is saved.
        assertFalse(fx(() -> tabOn(1) || tabOn(2) || tabOn(3)));
        eventForm("", "", false, "");
        notice("وارد نمودن عنوان رویداد الزامی می باشد");
        eventForm("Concert", "", false, "");
        notice("وارد نمودن قیمت بلیت الزامی می باشد");
        eventForm("Concert", "5000x", false, "");
        // A price with letters in it gets the same notice as an empty price.
        notice("وارد نمودن قیمت بلیت الزامی می باشد");

        fx(() -> {
            main._l2_checkbox2.setChecked(true);
            main._l2_checkbox3.setChecked(true);
            return null;
        });
        eventForm("Concert", "5000", false, "secret");
        notice(SAVED);
        until("the saved event", () -> tabOn(1) && main._label7.getText().equals("Concert"));
        // After saving, the password comes back as ten asterisks rather than its value.
        assertEquals("**********", fx(() -> main._l2_textfield4.getText()));
        assertFalse(fx(() -> tabOn(2)), "a published recording has no live tab");
        assertFalse(fx(() -> main._l3_textfield3.getObject().isDisabled() == false), "a paid event goes to no Instagram");

        // the password is kept while the mask stays, and removed when emptied; the title shows once the event is read again
        fx(() -> {
            // The title label is cleared so that the wait below passes only after the event is
            // read again.
            main._label7.setText("");
            return null;
        });
        // Submitting the asterisk mask unchanged keeps the stored password.
        eventForm("Concert", "5000", false, "**********");
        notice(SAVED);
        until("still a password", () -> main._label7.getText().equals("Concert") && main._l2_textfield4.getText().equals("**********"));
        fx(() -> {
            main._l2_checkbox2.setChecked(false);
            main._label7.setText("");
            return null;
        });
        // Free with an empty price and an empty password removes the password, and the free event
        // turns on tab 2 and the account field.
        eventForm("Concert", "", true, "");
        notice(SAVED);
        until("a free event without password", () -> main._label7.getText().equals("Concert") && tabOn(2) && !main._l3_textfield3.getObject().isDisabled());
        assertEquals("", fx(() -> main._l2_textfield4.getText()));
    }

    @Test
    @Order(5)
    void theEventsListAndAnAudioOnlyEvent() {
        click("Button6");
        until("the events list", () -> visible(main._pane5));
        click("Button4");
        until("an empty event form", () -> main._l2_textfield1.getText().isEmpty());
        fx(() -> {
            // Index 1 of the event's media combo makes it audio only, and the check below expects
            // both it and the camera combo to be disabled.
            main._l2_combobox1.setSelectedIndex(1);
            return null;
        });
        eventForm("Radio Talk", "2000", false, "");
        notice(SAVED);
        until("the audio-only event", () -> main._label7.getText().equals("Radio Talk"));
        assertFalse(fx(() -> main._l2_combobox1.getObject().isDisabled() == false || main._l4_combobox1.getObject().isDisabled() == false));

        click("Button6");
        until("the events list", () -> visible(main._pane5) && main._tableview1.getObject().getItems().size() == 2);
        List<List<String>> events = rows(main._tableview1);
        // Each row is an icon character, the title, the status and the price, and a free event
        // shows a label instead of an amount.
        assertEquals(List.of(String.valueOf((char) 57419), "Concert", "آماده پخش زنده", "رایگان"), events.get(0));
        assertEquals(List.of(String.valueOf((char) 58273), "Radio Talk", "آماده پخش زنده", "2000 تومان"), events.get(1));

        openRow(main._tableview1, 0, "Button5");
        until("the event opened", () -> visible(main._pane6) && main._label7.getText().equals("Concert"));
        assertTrue(fx(() -> main._l2_checkbox1.getChecked() && main._l2_checkbox3.getChecked() && main._l2_combobox1.getSelectedIndex() == 0));
    }

    @Test
    @Order(6)
    void theShareTab() {
        // The share link is built from the server's port and the id of the opened event.
        String link = "http://127.0.0.1:" + port + "/event/" + main._event_id;
        until("the link", () -> main._l3_textfield1.getText().equals(link));
        fx(() -> {
            main._l3_textfield2.setText("bad source!");
            return null;
        });
        // An invalid source is rejected by emptying the field.
        assertEquals("", fx(() -> main._l3_textfield2.getText()));
        fx(() -> {
            main._l3_textfield2.setText("news_letter");
            return null;
        });
        // A valid source is added to the embed code as a query parameter of the link.
        assertTrue(fx(() -> main._l3_textarea1.getText()).contains("src=\"" + link + "?utm_source=news_letter\""));
        click("L3_Button1");
        notice("Copied To Clipboard");
        // The first copy button puts the bare link on the clipboard, and the second puts the whole
        // embed code there.
        assertEquals(link, fx(() -> Clipboard.getSystemClipboard().getString()));
        click("L3_Button2");
        notice("Copied To Clipboard");
        assertEquals(fx(() -> main._l3_textarea1.getText()), fx(() -> Clipboard.getSystemClipboard().getString()));
    }
}
