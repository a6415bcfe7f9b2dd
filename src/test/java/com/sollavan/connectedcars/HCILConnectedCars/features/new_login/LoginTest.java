package com.sollavan.connectedcars.HCILConnectedCars.features.new_login;

import android.content.Intent;

import com.sollavan.connectedcars.HCILConnectedCars.AppHarness;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.di.AppConfig;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppHarness app;

    @Before
    public void setUp() {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void returningCustomerSignsInWithOtpAndMpinToDashboard() {
        Intent dashboard = app.signInToDashboard();
        System.out.println("SCREEN " + app.screen());
        System.out.println("REQ " + BackendServer.requests());
        assertEquals(DashboardMainActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("C1001", AppConfig.instance.profile.customerDetails.customerId);
        assertTrue(BackendServer.requests().contains("POST /bos/authentication/loginApi"));
        assertEquals("C1001", BackendServer.list("pushTokens").get(0).get("customerId").getAsString());
    }
}
