package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the CRBT panel (the club's server, which can't be had here). At panel-host.example it answers
 * CallSoap's SOAP 1.1 operations (POST /WebService.asmx, .NET style: a list result is a string per property, in
 * the order CallSoap reads them); for panel-host.example, media-portal.example and downloads.example it serves
 * the files of the folder panel/ beside it (/9821/: the ads' mp3, images and videos; /Apk/: the APK). It keeps
 * the users in memory (an id each, their profile, points, heard and click counts, invites, notifications sent)
 * and takes the songs, notifications, delays, version, activation answer and points from panel.json.
 */
public final class PanelStandIn implements HttpHandler {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    /** The panel's data (panel.json). */
    public static final JsonObject data = JsonParser.parseReader(new InputStreamReader(
            PanelStandIn.class.getResourceAsStream("panel.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    /** The users, by id. */
    public static final Map<Integer, JsonObject> users = new LinkedHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        int status = 200;
        if (exchange.getRequestMethod().equals("POST") && path.equalsIgnoreCase("/WebService.asmx")) {
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                    + ENV + "\"><soap:Body>");
            try {
                Element op = first(((Element) DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
                        .parse(exchange.getRequestBody()).getElementsByTagNameNS(ENV, "Body").item(0)).getFirstChild());
                Map<String, String> params = new LinkedHashMap<>();
                for (Element p = first(op.getFirstChild()); p != null; p = first(p.getNextSibling()))
                    params.put(p.getLocalName(), p.hasAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil")
                            ? null : p.getTextContent());
                Object result;
                synchronized (users) {
                    result = answer(op.getLocalName(), params);
                }
                String name = op.getLocalName();
                xml.append('<').append(name).append("Response xmlns=\"http://tempuri.org/\"><").append(name).append("Result>");
                if (result instanceof List)
                    for (Object value : (List<?>) result)
                        xml.append("<string>").append(escape(value)).append("</string>");
                else
                    xml.append(escape(result));
                xml.append("</").append(name).append("Result></").append(name).append("Response>");
            } catch (Exception e) {
                status = 500;
                xml.append("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>").append(escape(e))
                        .append("</faultstring></soap:Fault>");
            }
            body = xml.append("</soap:Body></soap:Envelope>").toString().getBytes(StandardCharsets.UTF_8);
        } else if (!path.contains("..")) {
            try (InputStream file = PanelStandIn.class.getResourceAsStream("panel" + path)) {
                if (file != null)
                    body = file.readAllBytes();
            }
        }
        if (body == null)
            exchange.sendResponseHeaders(404, -1);
        else {
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Object answer(String op, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        JsonObject user;
        switch (op) {
            case "setUserProfile":
                user = user(p.remove("userid"));
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("id", users.size() + 1);
                    user.addProperty("points", points("join"));
                    for (String field : new String[]{"heard", "clicks", "sent"})
                        user.add(field, new JsonObject());
                    user.add("invited", new JsonArray());
                    users.put(users.size() + 1, user);
                }
                for (Map.Entry<String, String> e : p.entrySet())
                    user.addProperty(e.getKey(), e.getValue());
                return List.of(user.get("id"), user.get("points"));
            case "setSong2":
                user = user(p.get("instalid"));
                if (user == null || song(p.get("songName")) == null)
                    return "WRONG";
                String name = p.get("songName");
                int heard = Integer.parseInt(p.get("Heard"));
                JsonObject counts = user.getAsJsonObject("heard");
                counts.addProperty(name, heard + (counts.has(name) ? counts.get(name).getAsInt() : 0));
                user.getAsJsonObject("clicks").addProperty(name, Integer.parseInt(p.get("click")));
                user.addProperty("points", user.get("points").getAsInt() + heard * points("heard"));
                return "OK";
            case "sendSongsbyid":
                if (user(p.get("ID")) != null)
                    for (JsonElement song : data.getAsJsonArray("songs"))
                        for (String field : new String[]{"priority", "perDay", "name", "start", "end", "url"})
                            list.add(song.getAsJsonObject().get(field).getAsString());
                return list;
            case "sendvideourl":
                JsonObject song = song(p.get("songName"));
                return song == null || !song.has("video") ? "0" : song.get("video").getAsString();
            case "sendtextbyid":
                user = user(p.get("ID"));
                if (user != null)
                    for (JsonElement element : data.getAsJsonArray("notifications")) {
                        JsonObject note = element.getAsJsonObject();
                        JsonObject sent = user.getAsJsonObject("sent");
                        String id = note.get("id").getAsString();
                        int times = sent.has(id) ? sent.get(id).getAsInt() : 0;
                        if (times >= note.get("count").getAsInt())
                            continue;
                        sent.addProperty(id, times + 1);
                        for (String field : new String[]{"text", "from", "to", "count", "type", "id", "online"})
                            list.add(note.get(field).getAsString());
                    }
                return list;
            case "softversion":
                return data.get("version").getAsString();
            case "Delayltime":
                return List.of(data.getAsJsonObject("delays").get("calls"), data.getAsJsonObject("delays").get("server"));
            case "Requestactivation2":
                return List.of(data.getAsJsonObject("activation").get("active"), data.getAsJsonObject("activation").get("message").getAsString());
            case "setscore":
                user = user(p.get("IDold"));
                if (user == null)
                    return "WRONG";
                JsonArray invited = user.getAsJsonArray("invited");
                JsonPrimitive serial = new JsonPrimitive(String.valueOf(p.get("IDnew")));
                if (!invited.contains(serial)) {
                    invited.add(serial);
                    user.addProperty("points", user.get("points").getAsInt() + points("invite"));
                }
                return "OK";
            case "SendPhoneModel":
                user = user(p.remove("ID"));
                if (user == null)
                    return "WRONG";
                for (Map.Entry<String, String> e : p.entrySet())
                    user.addProperty(e.getKey(), e.getValue());
                return "OK";
            default:
                throw new IllegalArgumentException("no operation " + op);
        }
    }

    private static JsonObject user(String id) {
        return id == null || !id.matches("\\d+") ? null : users.get(Integer.parseInt(id));
    }

    private static JsonObject song(String name) {
        for (JsonElement song : data.getAsJsonArray("songs"))
            if (song.getAsJsonObject().get("name").getAsString().equals(name))
                return song.getAsJsonObject();
        return null;
    }

    private static int points(String why) {
        return data.getAsJsonObject("points").get(why).getAsInt();
    }

    private static Element first(Node node) {
        while (node != null && !(node instanceof Element))
            node = node.getNextSibling();
        return (Element) node;
    }

    private static String escape(Object value) {
        String s = value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value);
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
