// A stand-in for the company's server, which can't be had here. It answers the fifteen endpoints
// the app calls under /api/, from state it keeps in memory, starting from data.json beside it:
// GET calls take a query string, POST calls a JSON body; every reply is HTTP 200 with
// {"Status": <ResultCode number>, "Data": ...}, in the shapes and keys ResponseParser reads.
// Run: java server.StubServer [port]   (default 8089, bound to the loopback address only)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StubServer {

    // Status numbers, as in the app's ResultCode
    static final int SUCCESS = 0, ERROR = 1, USERNAME_PASSWORD = 2, USER_EXISTS = 4, TOKEN_ERROR = 5,
            TRACKING_NOT_FOUND = 6, ADDRESS_INSERT_ERROR = 7, CREATE_PICKUP_ERROR = 11,
            DELETE_ADDRESS_ERROR = 12, PARAMETERS_ERROR = 16, POST_ONLY = 17;
    // Not a status: an endpoint the server doesn't have, answered with HTTP 404
    static final int NOT_FOUND = -1;

    // Parcel statuses, as the app's status filter sends them
    static final int CREATED = 1, PACKED = 2, SENT = 3, TRANSIT = 4, BRANCH = 5, DONE = 6;

    // The keys of each kind of record the app reads; a key a record lacks is sent as ""
    static final String[] PARCEL_KEYS = {"done", "packed", "sendingeo", "transit", "crdate", "receivedbyunit",
            "h", "w", "l", "wgt", "vwgt", "geoshipping", "descriptor", "tracking", "s_pay", "paid_in_usa"};
    static final String[] ADDRESS_KEYS = {"ID", "rcv_first_name", "rcv_last_name", "rcv_id", "rcv_address_line",
            "rcv_city", "rcv_contact_name", "rcv_country", "rcv_default_address", "rcv_mail", "rcv_state",
            "rcv_tel1", "rcv_tel2", "rcv_unit", "rcv_unit_address", "rcv_uni_code", "rcv_zip_code"};
    static final String[] BRANCH_KEYS = {"address_1", "address_2", "country_sub", "state", "city", "zip_code",
            "accountnumber", "branche_id", "address_id", "coutry_id", "function_air", "function_land",
            "function_ocean", "lang_abbr", "reg_company_id", "reg_company_name", "state_sub", "tel1", "tel2",
            "unitname", "workhours"};
    static final String[] COUNTRY_KEYS = {"ID", "country", "country_sub", "country_translate_name"};
    static final String[] PICKUP_KEYS = {"adminResponseDate", "request_create_date", "Description",
            "assignedTracking", "processStatus", "StatusName"};

    /** A reply with a status other than Success, and no data. */
    static class Failure extends RuntimeException {
        final int status;

        Failure(int status) {
            super(null, null, false, false);
            this.status = status;
        }
    }

    private final HttpServer http;
    private final JSONArray countries, branches, usBranches, users;
    private final Set<String> appTokens = new HashSet<>();
    // Ids of added addresses and pickup requests; those in data.json stay below it
    private int nextId = 1000;

    private StubServer(int port) throws IOException, JSONException {
        InputStream file = StubServer.class.getResourceAsStream("data.json");
        if (file == null) throw new IOException("data.json is not on the class path beside StubServer");
        JSONObject data = new JSONObject(read(file));
        countries = data.getJSONArray("countries");
        branches = data.getJSONArray("branches");
        usBranches = data.getJSONArray("usBranches");
        users = data.getJSONArray("users");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
    }

    /** Starts a server with fresh state from data.json; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (JSONException e) {
            throw new IOException("bad data.json", e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app is pointed at, ending with "/api/". */
    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server ready at " + server.getUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        String body = "POST".equals(exchange.getRequestMethod()) ? read(exchange.getRequestBody()) : null;
        int status = SUCCESS;
        Object data = null;
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            data = answer(name, query, body == null ? null : new JSONObject(body));
        } catch (Failure f) {
            status = f.status;
        } catch (JSONException | IllegalArgumentException e) {
            // A missing or malformed parameter or body
            status = PARAMETERS_ERROR;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = ERROR;
        }
        if (status == NOT_FOUND) {
            send(exchange, 404, "{}");
        } else {
            send(exchange, 200, "{\"Status\":" + status + ",\"Data\":" + (data == null ? "null" : data) + "}");
        }
    }

    /** Does one call and returns its Data, null when it has none; body is null unless POSTed. */
    private Object answer(String name, Map<String, String> q, JSONObject body) throws JSONException {
        switch (name) {
            case "Login":
                needPost(body);
                if (body.optString("appKey").isEmpty()) throw new Failure(PARAMETERS_ERROR);
                String token = UUID.randomUUID().toString();
                appTokens.add(token);
                return new JSONObject().put("Token", token);
            case "ClientLogin":
                needPost(body);
                needApp(body.optString("token"));
                return clientLogin(body.optString("userName"), body.optString("password"));
            case "CreateUser":
                // Like GetCountries on the register screen, it takes no app token
                needPost(body);
                createUser(body);
                return null;
            case "GetTracking":
                needApp(q.get("token"));
                return findParcels(q.get("descriptor"));
            case "GetTrackingsByStatus":
                return parcelsByStatus(client(q.get("clientToken")), Integer.parseInt(q.get("status")),
                        Integer.parseInt(q.get("limitFrom")), Integer.parseInt(q.get("limitTo")));
            case "GetTrackingCounts":
                return new JSONArray().put(counts(client(q.get("clientToken"))));
            case "GetBalance": {
                JSONObject user = client(q.get("clientToken"));
                return new JSONObject().put("Balance", user.getDouble("balance"))
                        .put("CurrentDebt", user.getDouble("debt"))
                        .put("FirstName", user.getString("firstName"))
                        .put("LastName", user.getString("lastName"));
            }
            case "GetClientAddresses":
                return records(client(q.get("clientToken")).getJSONArray("addresses"), ADDRESS_KEYS, "en", false);
            case "AddUserAddress":
                needPost(body);
                addAddress(client(body.optString("clientToken")), body);
                return null;
            case "DeleteUserAddress":
                deleteAddress(client(q.get("clientToken")), Integer.parseInt(q.get("addressId")));
                return null;
            case "CreatePickupRequest":
                needPost(body);
                createPickup(client(body.optString("clientToken")), body);
                return null;
            case "GetPickupRequestStatuses":
                return records(client(q.get("clientToken")).getJSONArray("pickups"), PICKUP_KEYS, "en", true);
            case "GetCountries":
                return records(countries, COUNTRY_KEYS, q.get("lang"), false);
            case "GetBranches":
                needApp(q.get("token"));
                return records(branches, BRANCH_KEYS, q.get("lang"), false);
            case "GetUSBranches":
                needApp(q.get("token"));
                return records(usBranches, BRANCH_KEYS, q.get("lang"), false);
            default:
                throw new Failure(NOT_FOUND);
        }
    }

    private static void needPost(JSONObject body) {
        if (body == null) throw new Failure(POST_ONLY);
    }

    private void needApp(String token) {
        if (token == null || !appTokens.contains(token)) throw new Failure(TOKEN_ERROR);
    }

    /** The user a client token belongs to. */
    private JSONObject client(String clientToken) throws JSONException {
        JSONObject user = find(users, "clientToken", clientToken);
        if (user == null) throw new Failure(TOKEN_ERROR);
        return user;
    }

    /** The first record whose key holds the value (a number compared as its text), or null. */
    private static JSONObject find(JSONArray list, String key, Object value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(key).equals(String.valueOf(value))) return list.getJSONObject(i);
        }
        return null;
    }

    /** A blocked user logs in too, with "blocked": 1, which the app shows as not activated. */
    private JSONObject clientLogin(String userName, String password) throws JSONException {
        JSONObject user = find(users, "userName", userName);
        if (user == null || !user.getString("password").equals(password)) throw new Failure(USERNAME_PASSWORD);
        return new JSONObject()
                .put("activation", user.optString("activation"))
                .put("blocked", user.optInt("blocked"))
                .put("clientToken", user.getString("clientToken"))
                .put("email", user.optString("email"))
                .put("fullName", user.getString("firstName") + " " + user.getString("lastName"))
                .put("userCode", user.getString("userCode"))
                .put("userName", user.getString("userName"))
                .put("userType", user.optInt("userType", 1));
    }

    private void createUser(JSONObject body) throws JSONException {
        String userName = body.optString("userName");
        for (String key : new String[]{"userName", "password", "firstName", "lastName"}) {
            if (body.optString(key).trim().isEmpty()) throw new Failure(PARAMETERS_ERROR);
        }
        if (find(users, "userName", userName) != null) throw new Failure(USER_EXISTS);
        JSONObject user = new JSONObject(body.toString());
        user.remove("token");
        user.put("activation", body.optString("activationCode"))
                .put("userType", body.optInt("userType", 1))
                .put("clientToken", UUID.randomUUID().toString())
                .put("userCode", "BR" + (1001 + users.length()))
                .put("blocked", 0).put("balance", 0).put("debt", 0)
                .put("addresses", new JSONArray()).put("pickups", new JSONArray()).put("parcels", new JSONArray());
        users.put(user);
    }

    /** A parcel as the app reads it, with its receiver taken from its owner. */
    private static JSONObject parcel(JSONObject user, JSONObject parcel) throws JSONException {
        return record(parcel, PARCEL_KEYS, "en")
                .put("rcvcode", user.getString("userCode"))
                .put("rcvfirstname", user.getString("firstName"))
                .put("rcvlastname", user.getString("lastName"));
    }

    /** Every parcel whose tracking number or pay code holds the text, ignoring case. */
    private JSONArray findParcels(String text) throws JSONException {
        if (text == null || text.trim().isEmpty()) throw new Failure(PARAMETERS_ERROR);
        String wanted = text.trim().toLowerCase();
        JSONArray found = new JSONArray();
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            JSONArray parcels = user.getJSONArray("parcels");
            for (int j = 0; j < parcels.length(); j++) {
                JSONObject p = parcels.getJSONObject(j);
                if (p.getString("tracking").toLowerCase().contains(wanted)
                        || p.getString("descriptor").toLowerCase().contains(wanted)) {
                    found.put(parcel(user, p));
                }
            }
        }
        if (found.length() == 0) throw new Failure(TRACKING_NOT_FOUND);
        return found;
    }

    /**
     * The client's parcels in a status (-1: all), newest first: at most limitTo of them, skipping
     * the first limitFrom.
     */
    private JSONArray parcelsByStatus(JSONObject user, int status, int limitFrom, int limitTo)
            throws JSONException {
        if (limitFrom < 0 || limitTo < 0) throw new Failure(PARAMETERS_ERROR);
        JSONArray parcels = user.getJSONArray("parcels");
        JSONArray page = new JSONArray();
        int matched = 0;
        for (int i = parcels.length() - 1; i >= 0 && page.length() < limitTo; i--) {
            JSONObject p = parcels.getJSONObject(i);
            if ((status == -1 || p.getInt("status") == status) && matched++ >= limitFrom) {
                page.put(parcel(user, p));
            }
        }
        return page;
    }

    private static JSONObject counts(JSONObject user) throws JSONException {
        Map<Integer, Integer> byStatus = new HashMap<>();
        JSONArray parcels = user.getJSONArray("parcels");
        for (int i = 0; i < parcels.length(); i++) {
            byStatus.merge(parcels.getJSONObject(i).getInt("status"), 1, Integer::sum);
        }
        return new JSONObject()
                .put("created", byStatus.getOrDefault(CREATED, 0))
                .put("packed", byStatus.getOrDefault(PACKED, 0))
                .put("sent", byStatus.getOrDefault(SENT, 0))
                .put("transit", byStatus.getOrDefault(TRANSIT, 0))
                .put("branch", byStatus.getOrDefault(BRANCH, 0))
                .put("done", byStatus.getOrDefault(DONE, 0));
    }

    private void addAddress(JSONObject user, JSONObject body) throws JSONException {
        for (String key : new String[]{"firstName", "lastName", "personalId", "state", "city", "postalCode",
                "address", "mobile1"}) {
            if (body.optString(key).trim().isEmpty()) throw new Failure(PARAMETERS_ERROR);
        }
        JSONObject country = find(countries, "ID", body.optInt("countryId"));
        JSONObject branch = find(branches, "branche_id", body.optInt("branchId"));
        if (country == null || branch == null) throw new Failure(ADDRESS_INSERT_ERROR);
        JSONArray addresses = user.getJSONArray("addresses");
        addresses.put(new JSONObject()
                .put("ID", nextId++)
                .put("rcv_first_name", body.getString("firstName"))
                .put("rcv_last_name", body.getString("lastName"))
                .put("rcv_contact_name", body.getString("firstName") + " " + body.getString("lastName"))
                .put("rcv_id", body.getString("personalId"))
                .put("rcv_country", country.getString("country"))
                .put("rcv_state", body.getString("state"))
                .put("rcv_city", body.getString("city"))
                .put("rcv_zip_code", body.getString("postalCode"))
                .put("rcv_address_line", body.getString("address"))
                .put("rcv_tel1", body.getString("mobile1"))
                .put("rcv_tel2", body.optString("mobile2"))
                .put("rcv_mail", body.optString("email"))
                .put("rcv_default_address", addresses.length() == 0 ? "1" : "0")
                .put("rcv_unit", localize(branch.get("unitname"), "en"))
                .put("rcv_unit_address", localize(branch.get("address_1"), "en"))
                .put("rcv_uni_code", user.getString("userCode")));
    }

    private static void deleteAddress(JSONObject user, int addressId) throws JSONException {
        JSONArray addresses = user.getJSONArray("addresses");
        for (int i = 0; i < addresses.length(); i++) {
            if (addresses.getJSONObject(i).getInt("ID") == addressId) {
                addresses.remove(i);
                return;
            }
        }
        throw new Failure(DELETE_ADDRESS_ERROR);
    }

    /** Records the request, waiting for an answer, with all it was sent. */
    private void createPickup(JSONObject user, JSONObject body) throws JSONException {
        if (find(user.getJSONArray("addresses"), "ID", body.optInt("addressId")) == null) {
            throw new Failure(CREATE_PICKUP_ERROR);
        }
        JSONObject pickup = new JSONObject(body.toString());
        pickup.remove("clientToken");
        user.getJSONArray("pickups").put(pickup
                .put("ID", nextId++)
                .put("request_create_date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()))
                .put("Description", body.optString("additionalDescription"))
                .put("processStatus", 1)
                .put("StatusName", "Waiting for an answer"));
    }

    /** The records with the given keys, in the asked language, in order or newest first. */
    private static JSONArray records(JSONArray list, String[] keys, String lang, boolean newestFirst)
            throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            out.put(record(list.getJSONObject(newestFirst ? list.length() - 1 - i : i), keys, lang));
        }
        return out;
    }

    private static JSONObject record(JSONObject source, String[] keys, String lang) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            out.put(key, source.has(key) ? localize(source.get(key), lang) : "");
        }
        return out;
    }

    /** A text given in several languages, {"ka": ..., "en": ...}, in one; "ka" or else English. */
    private static Object localize(Object value, String lang) {
        if (!(value instanceof JSONObject)) return value;
        JSONObject texts = (JSONObject) value;
        return texts.optString("ka".equals(lang) ? "ka" : "en");
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
