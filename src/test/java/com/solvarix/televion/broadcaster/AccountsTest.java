/*
 * Runs the account flows against a running server and the launched app, in a fixed order.
 * Registration leaves a mailed password in the shared static field, which later tests overwrite.
 * The tests go on to sign-in checks, recovery, signing in with Enter, changing the password and
 * the address in the profile, and finally logging out. Each test starts from the screen the
 * previous one left, so running one alone or in another order fails.
 */
package com.solvarix.televion.broadcaster;

import static com.solvarix.televion.broadcaster.Televion.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AccountsTest {
    /**
     * The account's current password, carried between the ordered tests and replaced whenever the
     * server mails a new one.
     */
    static String password;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 is passed here, whereas StartTest passes a port it picked.
        startServer(0);
        launch(true);
        until("the sign-in pane", () -> visible(main._pane2));
    }

    @AfterAll
    static void end() {
        stop();
    }

    static void type(String email, String password) {
        fx(() -> {
            main._textfield1.setText(email);
            main._textfield2.setText(password);
            return null;
        });
    }

    @Test
    @Order(1)
    void registrationMailsAPasswordAndRefusesATakenAddress() {
        // register hands back the password it read, and the later tests sign in with it.
        password = register("reza@example.com");
        // Button1's tag tells which mode the shared form is in, so waiting on the tag confirms the
        // screen switched.
        until("back on the sign-in form", () -> "login".equals(main._button1.getTag()));

        click(main._button2);
        until("the registration form", () -> "register".equals(main._button1.getTag()));
        // The address is the one just registered, so the server has to refuse it.
        type("reza@example.com", "");
        click(main._button1);
        notice("پست الکترونیک وارد شده قبلا ثبت گردیده است");
        click(main._button2);
    }

    @Test
    @Order(2)
    void signInChecksAndPasswordRecovery() {
        until("the sign-in form", () -> "login".equals(main._button1.getTag()));
        type("not-an-address", "x");
        click(main._button1);
        notice("پست الکترونیک وارد شده صحیح نمی باشد");
        type("reza@example.com", "");
        click(main._button1);
        notice("لطفا رمز عبور خود را وارد نمایید");

        type("reza@example.com", "wrong-password");
        click(main._button1);
        // A wrong password brings up a dialog, and choosing its second button opens the recovery
        // form.
        answer("رمز عبور اشتباه بوده یا حساب کاربری غیرفعال گردیده است", "فراموشی رمز عبور");
        until("the recovery form", () -> "forgot-password".equals(main._button1.getTag()));
        type("nobody@example.com", "");
        click(main._button1);
        notice("پست الکترونیک وارد شده موجود نمی باشد");
        type("reza@example.com", "");
        click(main._button1);
        notice("رمز عبور به پست الکترونیک شما ارسال گردید");
        // The new password is checked to differ from the old one, which shows the server really
        // replaced it rather than resending it.
        String recovered = mailed("reza@example.com", "password");
        assertNotEquals(password, recovered);
        password = recovered;
        until("back on the sign-in form", () -> "login".equals(main._button1.getTag()));
    }

    @Test
    @Order(3)
    void enterInThePasswordFieldSignsIn() {
        type("reza@example.com", password);
        // Firing an ActionEvent on the password field is how a text field reports Enter, so this
        // signs in without Button1.
        later(() -> main._textfield2.getObject().fireEvent(new javafx.event.ActionEvent()));
        until("the networks list", () -> visible(main._pane3) && visible(main._pane8));
        // The window grows to 640 once signed in, against the 285 of the sign-in pane checked at
        // logout.
        assertEquals(640, windowHeight());
        assertEquals("reza@example.com", fx(() -> main._label16.getText()));
    }

    @Test
    @Order(4)
    void profileChangesThePasswordAndTheAddressWithItsCode() {
        click("Button12");
        until("the profile form", () -> visible(main._pane2) && "profile".equals(main._button1.getTag()));
        // "short" has five characters and so falls below the six-character minimum the notice asks
        // for.
        type("reza@example.com", "short");
        click(main._button1);
        notice("رمز عبور می بایست حداقل 6 کاراکتر باشد");
        type("reza@example.com", "new-password");
        click(main._button1);
        notice("حساب کاربری شما با موفقیت ویرایش گردید");
        until("back on the networks list", () -> visible(main._pane3) && !visible(main._pane2));

        click("Button12");
        until("the profile form", () -> "profile".equals(main._button1.getTag()));
        type("reza.new@example.com", "");
        click(main._button1);
        notice("کد تایید به پست الکترونیک جدید شما ارسال گردید");
        assertEquals("change-email", fx(() -> main._button1.getTag()));
        String code = mailed("reza.new@example.com", "code");
        fx(() -> {
            // Whatever the mailed code is, a different eight-character code is picked, so the
            // rejection can never pass by chance.
            main._textfield2.setText(code.equals("00000000") ? "11111111" : "00000000");
            return null;
        });
        click(main._button1);
        notice("کد تایید وارد شده صحیح نمی باشد");
        fx(() -> {
            main._textfield2.setText(code);
            return null;
        });
        click(main._button1);
        notice("حساب کاربری شما با موفقیت ویرایش گردید");
        until("the new address in the header", () -> "reza.new@example.com".equals(main._label16.getText()));
    }

    @Test
    @Order(5)
    void logOutAndSignInWithTheNewAccount() {
        until("the networks list", () -> visible(main._pane3) && !visible(main._pane2));
        click("Button11");
        until("the sign-in pane", () -> visible(main._pane2) && !visible(main._pane3));
        assertEquals(285, windowHeight());
        // This succeeds only if both the new address and the new password from the previous test
        // were stored.
        signIn("reza.new@example.com", "new-password");
    }
}
