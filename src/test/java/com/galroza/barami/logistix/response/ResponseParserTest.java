/*
 * Feeds hand-built replies to ResponseParser and checks each parse method's Result: the code taken
 * from Status, and Data built from the keys the app reads. A missing key or data of the wrong
 * shape must come back as ResultCode.JSONException, never as a thrown exception. reply builds the
 * reply object, and assertFails also requires that a failure carries no data.
 */
package com.galroza.barami.logistix.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galroza.barami.logistix.data.api.Result;
import com.galroza.barami.logistix.data.api.model.Details;
import com.galroza.barami.logistix.data.api.model.Quote;
import com.galroza.barami.logistix.model.RecipientList;
import com.galroza.barami.logistix.model.ShipmentCounts;
import com.galroza.barami.logistix.model.ShipmentList;
import com.galroza.barami.logistix.model.UserProfile;
import com.galroza.barami.logistix.responses.ResultCode;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Server replies, {"Status": n, "Data": ...}, as the parser turns them into results. */
public class ResponseParserTest {

    private static ResponseParser reply(int status, Object data) throws Exception {
        // Data is always put, even when it is JSONObject.NULL, so the key is present, unlike the
        // reply with no Status below.
        return new ResponseParser(new JSONObject().put("Status", status).put("Data", data));
    }

    private static void assertFails(ResultCode code, Result result) {
        assertEquals(code, result.getCode());
        assertNull(result.getData());
    }

    @Test
    public void statusOtherThanSuccessPassesThroughWithNoData() throws Exception {
        // Status 2 maps to UsernamePasswordError and 5 to TokenError, and the JSON null Data is
        // never parsed as a profile or a list.
        assertFails(ResultCode.UsernamePasswordError, reply(2, JSONObject.NULL).parseUserProfile());
        assertFails(ResultCode.TokenError, reply(5, JSONObject.NULL).parseShipmentList());
        assertEquals(ResultCode.UserExists, reply(4, JSONObject.NULL).parseStatusOnly().getCode());
        // A status the app does not know has no code, so the screens show the default message
        assertFails(null, reply(99, JSONObject.NULL).parseAuthToken());
        // No Status at all
        assertFails(ResultCode.JSONException, new ResponseParser(new JSONObject()).parseStatusOnly());
    }

    @Test
    public void profileNeedsEveryKeyElseJsonException() throws Exception {
        JSONObject user = new JSONObject().put("activation", "done").put("blocked", 1)
                .put("clientToken", "t").put("email", "e").put("fullName", "f").put("userCode", "BR1")
                .put("userName", "u").put("userType", 1);
        // With status 0 every key is read, and "blocked": 1 makes isBlocked true.
        UserProfile profile = (UserProfile) reply(0, user).parseUserProfile().getData();
        assertTrue(profile.isBlocked());
        assertEquals("t", profile.getClientToken());
        // Losing only userType is enough to fail the whole parse.
        user.remove("userType");
        assertFails(ResultCode.JSONException, reply(0, user).parseUserProfile());
        // A JSON null where an object is expected also fails as JSONException.
        assertFails(ResultCode.JSONException, reply(0, JSONObject.NULL).parseAccountSummary());
    }

    @Test
    public void shipmentListFillsEachParcelFromItsKeys() throws Exception {
        JSONObject parcel = new JSONObject().put("done", "").put("packed", "2024-03-02T10:00:00")
                .put("sendingeo", "2024-03-03T11:00:00").put("transit", "2024-03-04T12:00:00")
                .put("crdate", "2024-03-01T09:30:15").put("receivedbyunit", "2024-03-05T13:00:00")
                .put("h", 3).put("w", 2).put("l", 1).put("wgt", 4.5).put("vwgt", 5.5).put("geoshipping", 12.3)
                .put("descriptor", "PAY1").put("tracking", "TR1").put("rcvcode", "BR1")
                .put("rcvfirstname", "Nino").put("rcvlastname", "Beridze").put("s_pay", "Y").put("paid_in_usa", "N");
        List list = ((ShipmentList)
                reply(0, new JSONArray().put(parcel)).parseShipmentList().getData()).getShipments();
        assertEquals(1, list.size());
        Quote q = (Quote) list.get(0);
        // The empty done date parses to null without an error, while the other dates parse with
        // the same pattern that fmt prints.
        assertNull(q.getDoneDate());
        assertEquals("2024-03-01T09:30:15", fmt(q.getCreateDate()));
        assertEquals("2024-03-02T10:00:00", fmt(q.getPackedDate()));
        assertEquals("2024-03-03T11:00:00", fmt(q.getSentDate()));
        assertEquals("2024-03-04T12:00:00", fmt(q.getTransitDate()));
        assertEquals("2024-03-05T13:00:00", fmt(q.getReceivedByUnitDate()));
        // h, w and l are sent as the ints 3, 2 and 1 and come back as doubles. l becomes the
        // length, w the width and h the height.
        assertEquals("1.0 2.0 3.0 4.5 5.5 12.3", q.getLength() + " " + q.getWidth() + " "
                + q.getHeight() + " " + q.getWeight() + " " + q.getVolumeWeight() + " " + q.getShippingPrice());
        assertEquals("PAY1 TR1 Nino Beridze", q.getDescriptor() + " " + q.getTracking() + " "
                + q.getReceiverFirstName() + " " + q.getReceiverLastName());
        // An s_pay of "Y" means paid.
        assertTrue(q.isPaid());

        // Only the upper-case "Y" counts, so "y" reads as unpaid.
        parcel.put("s_pay", "y");
        Quote unpaid = (Quote) ((ShipmentList)
                reply(0, new JSONArray().put(parcel)).parseShipmentList().getData()).getShipments().get(0);
        assertFalse(unpaid.isPaid());

        // tracking is required, and without it the whole list fails, not just that parcel.
        parcel.remove("tracking");
        assertFails(ResultCode.JSONException, reply(0, new JSONArray().put(parcel)).parseShipmentList());
    }

    private static String fmt(Date date) {
        // Uses the default time zone, so the round trip matches only if the parser reads the dates
        // in that zone too.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date);
    }

    @Test
    public void addressListIsEmptyOrFilledFromItsKeys() throws Exception {
        // An empty array is a success with an empty list, not a failure.
        Result empty = reply(0, new JSONArray()).parseRecipientList();
        assertEquals(ResultCode.Success, empty.getCode());
        assertTrue(((RecipientList) empty.getData()).getRecipients().isEmpty());

        JSONObject address = new JSONObject();
        for (String key : new String[]{"ID", "rcv_first_name", "rcv_last_name", "rcv_id", "rcv_address_line",
                "rcv_city", "rcv_contact_name", "rcv_country", "rcv_default_address", "rcv_mail", "rcv_state",
                "rcv_tel1", "rcv_tel2", "rcv_unit", "rcv_unit_address", "rcv_uni_code", "rcv_zip_code"}) {
            // Each key's value is its own name, so the joined getters show which key fills which
            // field.
            address.put(key, key);
        }
        Details d = (Details) ((RecipientList)
                reply(0, new JSONArray().put(address)).parseRecipientList().getData()).getRecipients().get(0);
        // getUserCode reads rcv_uni_code. rcv_contact_name, rcv_country, rcv_default_address and
        // rcv_unit are sent but are not checked through any getter here.
        assertEquals("ID rcv_first_name rcv_last_name rcv_id rcv_address_line rcv_city rcv_mail rcv_state"
                + " rcv_tel1 rcv_tel2 rcv_unit_address rcv_uni_code rcv_zip_code",
                String.join(" ", d.getId(), d.getFirstName(), d.getLastName(), d.getPersonalId(),
                        d.getAddressLine(), d.getCity(), d.getMail(), d.getState(), d.getTel1(),
                        d.getTel2(), d.getUnitAddress(), d.getUserCode(), d.getZipCode()));
    }

    @Test
    public void countsComeFromTheFirstElement() throws Exception {
        JSONObject first = new JSONObject().put("created", 1).put("packed", 2).put("sent", 3)
                .put("transit", 4).put("branch", 5).put("done", 6);
        // A second, empty object follows and is never read, since an empty object would fail the
        // parse if it were.
        ShipmentCounts c = (ShipmentCounts) reply(0, new JSONArray().put(first).put(new JSONObject()))
                .parseShipmentCounts().getData();
        assertEquals("1 2 3 4 5 6", c.getCreated() + " " + c.getPacked() + " " + c.getSent() + " "
                + c.getTransit() + " " + c.getBranch() + " " + c.getDone());
        // An empty array has no first element, so the parse fails as JSONException.
        assertFails(ResultCode.JSONException, reply(0, new JSONArray()).parseShipmentCounts());
    }
}
