/*
 * Builds Result objects from one server JSON reply. The constructor reads the integer Status into
 * a ResultCode once, and each public parse method starts from that code and the stored reply.
 * Status-only methods return the code alone; the rest, on Success, read Data as an object or an
 * array, turning each array element into a model through a private helper. A JSONException on that
 * Success path turns the code into ResultCode.JSONException and leaves no data. The methods only
 * read the two fields, so a parser can be called more than once, each call building a fresh Result
 * and model.
 */
package com.galroza.barami.logistix.response;

import com.galroza.barami.logistix.data.api.Result;
import com.galroza.barami.logistix.data.api.model.Choice;
import com.galroza.barami.logistix.data.api.model.Details;
import com.galroza.barami.logistix.data.api.model.Parcel;
import com.galroza.barami.logistix.data.api.model.Quote;
import com.galroza.barami.logistix.data.api.model.Schedule;
import com.galroza.barami.logistix.model.AccountSummary;
import com.galroza.barami.logistix.model.AddressList;
import com.galroza.barami.logistix.model.AuthToken;
import com.galroza.barami.logistix.model.CountryList;
import com.galroza.barami.logistix.model.RecipientList;
import com.galroza.barami.logistix.model.RequestList;
import com.galroza.barami.logistix.model.ShipmentCounts;
import com.galroza.barami.logistix.model.ShipmentList;
import com.galroza.barami.logistix.model.UserProfile;
import com.galroza.barami.logistix.responses.ResultCode;
import com.galroza.barami.logistix.adapters.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a server JSON response into a {@link Result} holding its status code and, on success, the parsed data.
 */
public class ResponseParser {
    /**
     * Kept for the parse methods; assigned before Status is read, so it is stored even when that
     * read fails.
     */
    private JSONObject response;
    /**
     * Fixed at construction; each parse method copies it first, and each catch tests it, not the
     * Result's code, to decide on JSONException.
     */
    private ResultCode status;

    public ResponseParser(JSONObject jsonResponse) {
        try {
            this.response = jsonResponse;
            // getInt throws JSONException when Status is missing or not a number, which sends
            // control to the catch below; a null jsonResponse instead throws NullPointerException,
            // which this catch does not handle.
            status = ResultCode.fromCode(jsonResponse.getInt("Status"));
        } catch (JSONException e) {
            // With this code, every parse method skips its Success branch and every catch test
            // fails, so each returns JSONException with no data.
            status = ResultCode.JSONException;
        }
    }

    /**
     * All parse methods follow one pattern. The code is set to the server status first, so a
     * non-success status passes through unchanged with no data. Data is attached only after every
     * field has parsed.
     */
    public Result parseAuthToken() {
        Result results = new Result();
        try {
            results.setCode(status);
            if (status == ResultCode.Success) {
                // Data must be an object holding a Token key; if either is missing the method ends
                // with JSONException and no token.
                JSONObject data = response.getJSONObject("Data");
                AuthToken token = new AuthToken();
                token.setToken(data.getString("Token"));
                results.setData(token);
            }
        } catch (JSONException e) {
            // An exception can only come from inside the Success branch. Here the code switches
            // to JSONException and no data is attached.
            if (status == ResultCode.Success) results.setCode(ResultCode.JSONException);
        }
        return results;
    }

    /**
     * Reads eight Data keys in order; a failure at any of them discards the profile, even though
     * earlier setters have already run on it.
     */
    public Result parseUserProfile() {
        Result results = new Result();
        try {
            results.setCode(status);
            if (status == ResultCode.Success) {
                JSONObject data = response.getJSONObject("Data");
                UserProfile profile = new UserProfile();
                profile.setActivation(data.getString("activation"));
                // getInt throws on a boolean or non-numeric blocked value, so a true in the reply
                // fails the whole profile.
                profile.setBlocked(data.getInt("blocked") == 1);
                profile.setClientToken(data.getString("clientToken"));
                profile.setEmail(data.getString("email"));
                profile.setFullName(data.getString("fullName"));
                profile.setUserCode(data.getString("userCode"));
                profile.setUserName(data.getString("userName"));
                // userType must be numeric too; it is read last, so a bad value still throws away
                // all the strings read before it.
                profile.setUserType(data.getInt("userType"));
                results.setData(profile);
            }
        } catch (JSONException e) {
            if (status == ResultCode.Success) results.setCode(ResultCode.JSONException);
        }
        return results;
    }

    /**
     * No Data is read and nothing can throw, so the result is always the constructor's status,
     * including JSONException when Status was unreadable.
     */
    public Result parseStatusOnly() {
        Result results = new Result();
        results.setCode(status);
        return results;
    }

    /**
     * Maps one shipment object to a Quote; the first missing or mistyped key throws, and
     * parseShipmentList then drops the whole list.
     */
    private Quote parseShipment(JSONObject info) throws JSONException {
        Quote model = new Quote();
        // All six timestamps share this pattern, with no zone offset and no fractional seconds;
        // what a non-matching string becomes is decided in Utils.parseDate.
        model.setDoneDate(Utils.parseDate(info.getString("done"), "yyyy-MM-dd'T'HH:mm:ss"));
        model.setPackedDate(Utils.parseDate(info.getString("packed"), "yyyy-MM-dd'T'HH:mm:ss"));
        // Several keys differ from the setter names, such as sendingeo for the sent date and
        // crdate for the create date, so renames must keep both sides in step.
        model.setSentDate(Utils.parseDate(info.getString("sendingeo"), "yyyy-MM-dd'T'HH:mm:ss"));
        model.setTransitDate(Utils.parseDate(info.getString("transit"), "yyyy-MM-dd'T'HH:mm:ss"));
        model.setCreateDate(Utils.parseDate(info.getString("crdate"), "yyyy-MM-dd'T'HH:mm:ss"));
        model.setReceivedByUnitDate(Utils.parseDate(info.getString("receivedbyunit"), "yyyy-MM-dd'T'HH:mm:ss"));

        // Dimensions, weights and price are doubles; getDouble throws for a missing key, failing
        // the shipment and with it the list.
        model.setHeight(info.getDouble("h"));
        model.setWidth(info.getDouble("w"));
        model.setLength(info.getDouble("l"));
        model.setWeight(info.getDouble("wgt"));
        model.setVolumeWeight(info.getDouble("vwgt"));
        model.setShippingPrice(info.getDouble("geoshipping"));

        model.setDescriptor(info.getString("descriptor"));
        model.setTracking(info.getString("tracking"));
        model.setReceiverCode(info.getString("rcvcode"));
        model.setReceiverFirstName(info.getString("rcvfirstname"));
        model.setReceiverLastName(info.getString("rcvlastname"));
        // equals is case-sensitive, so only the exact string Y counts; y, Yes, N or an empty
        // string give false, and the same holds for paid_in_usa below.
        model.setPaid(info.getString("s_pay").equals("Y"));
        model.setPaidInUsa(info.getString("paid_in_usa").equals("Y"));

        return model;
    }

    /**
     * Keeps the array order of Data; an empty array gives Success with an empty ShipmentList,
     * while one bad element gives JSONException and no list at all.
     */
    public Result parseShipmentList() {
        Result results = new Result();
        try {
            results.setCode(status);
            if (status == ResultCode.Success) {
                ShipmentList list = new ShipmentList();
                List shipmentList = new ArrayList<>();
                JSONArray info = response.getJSONArray("Data");
                for (int i = 0; i < info.length(); i++)
                    shipmentList.add(parseShipment(info.getJSONObject(i)));
                list.setShipments(shipmentList);
                results.setData(list);
            }
        } catch (JSONException e) {
            if (status == ResultCode.Success) results.setCode(ResultCode.JSONException);
        }
        return results;
    }

    /**
     * Maps one recipient object to Details, reading every value, ID included, as a string; any
     * missing key throws and fails parseRecipientList.
     */
    private Details parseRecipient(JSONObject info) throws JSONException {
        Details model = new Details();

        model.setFirstName(info.getString("rcv_first_name"));
        model.setLastName(info.getString("rcv_last_name"));
        model.setPersonalId(info.getString("rcv_id"));
        model.setAddressLine(info.getString("rcv_address_line"));
        model.setCity(info.getString("rcv_city"));
        model.setContactName(info.getString("rcv_contact_name"));
        model.setCountry(info.getString("rcv_country"));
        // ID is read with getString here, whereas parseCountry reads its ID with getInt.
        model.setId(info.getString("ID"));
        model.setDefaultAddress(info.getString("rcv_default_address"));
        model.setMail(info.getString("rcv_mail"));
        model.setState(info.getString("rcv_state"));
        model.setTel1(info.getString("rcv_tel1"));
        model.setTel2(info.getString("rcv_tel2"));
        model.setUnit(info.getString("rcv_unit"));
        model.setUnitAddress(info.getString("rcv_unit_address"));
        model.setUserCode(info.getString("rcv_uni_code"));
        model.setZipCode(info.getString("rcv_zip_code"));

        return model;
    }

    /**
     * The summary is created before the status check, but it reaches the Result only once all four
     * fields have parsed.
     */
    public Result parseAccountSummary() {
        AccountSummary summary = new AccountSummary();
        Result results = new Result();
        try {
            results.setCode(status);
            if (status == ResultCode.Success) {
                // Data is fetched once per field; if it is missing, the first lookup throws and no
                // setter runs.
                summary.setBalance(response.getJSONObject("Data").getDouble("Balance"));
                summary.setCurrentDebt(response.getJSONObject("Data").getDouble("CurrentDebt"));
                summary.setFirstName(response.getJSONObject("Data").getString("FirstName"));
                summary.setLastName(response.getJSONObject("Data").getString("LastName"));
                results.setData(summary);
            }
        } catch (JSONException e) {
            if (status == ResultCode.Success) results.setCode(ResultCode.JSONException);
        }
        return results;
    }

    /**
     * Same shape as parseShipmentList: one Details per Data element, in array order, and an empty
     * array gives an empty RecipientList.
     */
    public Result parseRecipientList() {
        Result results = new Result();
        try {
            results.setCode(status);
            if (status == ResultCode.Success) {
                RecipientList list = new RecipientList();
                List recipientList = new ArrayList<>();
                JSONArray info = response.getJSONArray("Data");
                for (int i = 0; i < info.length(); i++)
                    recipientList.add(parseRecipient(info.getJSONObject(i)));
                list.setRecipients(recipientList);
                results.setData(list);
            }
        } catch (JSONException e) {
            if (status == ResultCode.Success) results.setCode(ResultCode.JSONException);
        }
        return results;
    }

    /**
     * Identical in effect to parseStatusOnly: a Result carrying only the stored status.
     */
    public Result parseStatusCheck() {
        Result results = new Result();
        results.setCode(status);
        return results;
    }


    public Result parseShipmentCounts() {
        Result results = new Result();
        try {
            results.setCode(status);
            if (status == ResultCode.Success) {
                // Data must be an array here, and only its first element is read. An empty array
                // throws JSONException, so the code becomes JSONException.
                JSONObject data = response.getJSONArray("Data").getJSONObject(0);
                ShipmentCounts shipmentCounts = new ShipmentCounts();
                // Each of the six counts must be present and numeric; if one fails, the partly
                // filled object is never attached.
                shipmentCounts.setBranch(data.getInt("branch"));
                shipmentCounts.setCreated(data.getInt("created"));
                shipmentCounts.setDone(data.getInt("done"));
                shipmentCounts.setPacked(data.getInt("packed"));
                shipmentCounts.setSent(data.getInt("sent"));
                shipmentCounts.setTransit(data.getInt("transit"));
                results.setData(shipmentCounts);
            }
        } catch (JSONException e) {
            if (status == ResultCode.Success) results.setCode(ResultCode.JSONException);
        }
        return results;
    }

    /**
     * Builds one Parcel per Data element through parseAddress; as with the other list parsers, one
     * failing element fails the whole list.
     */
    public Result parseAddressList() {
        Result results = new Result();
        try {
            results.setCode(status);
            if (status == ResultCode.Success) {
                AddressList addressList = new AddressList();
                List list = new ArrayList<>();
                JSONArray jsonArray = response.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++)
                    list.add(parseAddress(jsonArray.getJSONObject(i)));
                addressList.setAddresses(list);
                results.setData(addressList);
            }

        } catch (JSONException e) {
            if (status == ResultCode.Success) results.setCode(ResultCode.JSONException);
        }
        return results;
    }

    /**
     * Maps one address object to a Parcel, reading all twenty-two values as strings; a missing key
     * throws.
     */
    private Parcel parseAddress(JSONObject info) throws JSONException {
        Parcel model = new Parcel();

        model.setAddress1(info.getString("address_1"));
        model.setAddress2(info.getString("address_2"));
        // Country and countrySub are both filled from country_sub, so after a successful parse
        // they hold the same text.
        model.setCountry(info.getString("country_sub"));
        model.setState(info.getString("state"));
        model.setCity(info.getString("city"));
        model.setZipCode(info.getString("zip_code"));
        model.setAccountNumber(info.getString("accountnumber"));
        model.setBranchId(info.getString("branche_id"));
        model.setAddressId(info.getString("address_id"));
        model.setCountrySub(info.getString("country_sub"));
        model.setCountryId(info.getString("coutry_id"));
        model.setFunctionAir(info.getString("function_air"));
        model.setFunctionLand(info.getString("function_land"));
        model.setFunctionOcean(info.getString("function_ocean"));
        model.setLangAbbr(info.getString("lang_abbr"));
        model.setRegCompanyId(info.getString("reg_company_id"));
        model.setRegCompanyName(info.getString("reg_company_name"));
        model.setStateSub(info.getString("state_sub"));
        model.setTel1(info.getString("tel1"));
        model.setTel2(info.getString("tel2"));
        model.setUnitName(info.getString("unitname"));
        model.setWorkHours(info.getString("workhours"));

        return model;
    }


    /**
     * Builds one Choice per Data element through parseCountry, in array order; an empty array
     * gives Success with an empty CountryList.
     */
    public Result parseCountryList() {
        Result results = new Result();
        try {
            results.setCode(status);
            if (status == ResultCode.Success) {
                CountryList countryList = new CountryList();
                List list = new ArrayList<>();
                JSONArray jsonArray = response.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++)
                    list.add(parseCountry(jsonArray.getJSONObject(i)));
                countryList.setCountries(list);
                results.setData(countryList);
            }

        } catch (JSONException e) {
            if (status == ResultCode.Success) results.setCode(ResultCode.JSONException);
        }
        return results;
    }

    private Choice parseCountry(JSONObject info) throws JSONException {
        Choice model = new Choice();
        model.setCountrySub(info.getString("country_sub"));
        // ID must be numeric here, unlike the string ID in parseRecipient; a non-numeric value
        // throws and fails the list.
        model.setId(info.getInt("ID"));
        // The display name comes from country_translate_name, while country is kept separately
        // below.
        model.setName(info.getString("country_translate_name"));
        model.setCountry(info.getString("country"));
        return model;
    }


    /**
     * Like parseStatusOnly, returns only the stored status with no data.
     */
    public Result parseCancelStatus() {
        Result results = new Result();
        results.setCode(status);
        return results;
    }

    /**
     * Also returns only the stored status, behaving the same as parseCancelStatus.
     */
    public Result parseDeleteStatus() {
        Result results = new Result();
        results.setCode(status);
        return results;
    }

    /**
     * Builds one Schedule per Data element; the new RequestList already holds an empty list, which
     * setRequests replaces with the parsed one.
     */
    public Result parseRequestList() {
        Result result = new Result();
        try {
            result.setCode(status);
            if (status == ResultCode.Success) {
                RequestList requestList = new RequestList();
                List list = new ArrayList();
                JSONArray jsonArray = response.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++)
                    list.add(parseRequest(jsonArray.getJSONObject(i)));
                requestList.setRequests(list);
                result.setData(requestList);
            }
        } catch (JSONException e) {
            if (status == ResultCode.Success) result.setCode(ResultCode.JSONException);
        }
        return result;
    }

    /**
     * Maps one request object to a Schedule; both dates use the shipment date pattern and any
     * missing key throws.
     */
    private Schedule parseRequest(JSONObject info) throws JSONException {
        Schedule schedule = new Schedule();

        schedule.setAdminResponseDate(Utils.parseDate(info.getString("adminResponseDate"), "yyyy-MM-dd'T'HH:mm:ss"));
        schedule.setCreateDate(Utils.parseDate(info.getString("request_create_date"), "yyyy-MM-dd'T'HH:mm:ss"));
        schedule.setDescription(info.getString("Description"));
        schedule.setAssignedTracking(info.getString("assignedTracking"));
        // processStatus is read as an int and kept raw next to StatusName; no mapping between them
        // happens here.
        schedule.setProcessStatus(info.getInt("processStatus"));
        schedule.setStatusName(info.getString("StatusName"));

        return schedule;
    }
}
