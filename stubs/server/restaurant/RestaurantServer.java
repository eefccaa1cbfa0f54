// Stand-in for the restaurant's server, a set of PHP pages over the restaurant's database that
// can't be had here. It answers GET http://<host>/<phpBase>/<page>.php with the XML the app's
// parsers read (attributes in the order they read them), from the data file beside it, and keeps
// the orders in memory while it runs. Plain HTTP over a server socket: the app sends its order
// rows with a raw '|' that the JDK's HttpServer refuses. Run:
//     java stubs/server/restaurant/RestaurantServer.java PORT stubs/server/restaurant.xml
package restaurant;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RestaurantServer {
    /** The terminal number this server gives the orders it opens. */
    static final int TER = 1;

    private final Document data;
    private final ServerSocket socket;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int lastNum;

    static class Row {
        int cod, intkol, rsd;
        String name, price, msg;
    }

    static class Order {
        int ter, num, ofc, stl, akt;
        String skid = "", dat;
        final List<Row> rows = new ArrayList<>();
    }

    public RestaurantServer(int port, File dataFile) throws Exception {
        data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dataFile);
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "restaurant-server");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    public static void main(String[] args) throws Exception {
        RestaurantServer server = new RestaurantServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Restaurant server on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String[] request = in.readLine().split(" ");
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    // the headers are not needed
                }
                String body = answer(request[1]);
                byte[] bytes = body == null ? new byte[0] : ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(((body == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                        + "\r\nContent-Type: text/xml; charset=utf-8\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
            } catch (Exception e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    /** The XML answer to one request path, or null for an unknown page or order. */
    public synchronized String answer(String path) {
        int q = path.indexOf('?');
        String page = path.substring(path.lastIndexOf('/', q < 0 ? path.length() : q) + 1, q < 0 ? path.length() : q);
        Map<String, String> query = new HashMap<>();
        if (q >= 0) {
            for (String pair : path.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        StringBuilder xml = new StringBuilder();
        switch (page) {
            case "pers.php": {
                Element rest = data.getDocumentElement();
                xml.append("<PERS><KLIENT").append(attr("name", rest.getAttribute("name")))
                        .append(attr("print", rest.getAttribute("print"))).append("/>");
                int n = 0;
                for (Element w : elements("waiter")) {
                    xml.append("<item").append(attr("n", String.valueOf(++n))).append(attr("cod", w.getAttribute("cod")))
                            .append(attr("name", w.getAttribute("name"))).append(attr("pass", w.getAttribute("pass"))).append("/>");
                }
                return xml.append("</PERS>").toString();
            }
            case "mesg.php":
                xml.append("<MESG>");
                for (Element m : elements("message")) xml.append("<item").append(attr("text", m.getAttribute("text"))).append("/>");
                return xml.append("</MESG>").toString();
            case "panel.php": {
                Element menu = elements("menu").get(0);
                xml.append("<PANELS><MENU").append(attr("set1", menu.getAttribute("set1")))
                        .append(attr("set2", menu.getAttribute("set2"))).append("/>");
                for (Element p : elements("panel")) {
                    xml.append("<Panel").append(attr("n", p.getAttribute("n"))).append(attr("name", p.getAttribute("name"))).append("/>");
                }
                return xml.append("</PANELS>").toString();
            }
            case "menu.php": {
                int first = number(query, "panel") * 100 + (number(query, "level") - 1) * 30;
                xml.append("<MENU>");
                for (Element item : elements("item")) {
                    int key = Integer.parseInt(item.getAttribute("key"));
                    if (key > first && key <= first + 30) {
                        xml.append("<item").append(attr("key", item.getAttribute("key"))).append(attr("cod", item.getAttribute("cod")))
                                .append(attr("name", item.getAttribute("name"))).append(attr("price", item.getAttribute("price")))
                                .append(attr("kolup", item.getAttribute("kolup"))).append("/>");
                    }
                }
                return xml.append("</MENU>").toString();
            }
            case "mfind.php": {
                String find = decode(query.getOrDefault("find", ""));
                xml.append("<FINDS><FIND").append(attr("text", find)).append("/>");
                for (Element item : elements("item")) {
                    if (!item.getAttribute("name").toLowerCase(Locale.ROOT).contains(find.toLowerCase(Locale.ROOT))) continue;
                    int key = Integer.parseInt(item.getAttribute("key"));
                    int level = (key % 100 - 1) / 30 + 1;
                    xml.append("<item").append(attr("position", String.valueOf(key % 100 - (level - 1) * 30)))
                            .append(attr("name", item.getAttribute("name"))).append(attr("panel", String.valueOf(key / 100)))
                            .append(attr("level", String.valueOf(level))).append("/>");
                }
                return xml.append("</FINDS>").toString();
            }
            case "insert.php":
                return insert(query);
            case "kassa.php": {
                xml.append("<KASSA>");
                for (Order o : orders.values()) {
                    if (o.ofc != number(query, "ofc")) continue;
                    xml.append("<item").append(attr("ter", String.valueOf(o.ter))).append(attr("num", String.valueOf(o.num)))
                            .append(attr("sum", String.format(Locale.US, "%.2f", sum(o)))).append(attr("stl", String.valueOf(o.stl)))
                            .append(attr("akt", String.valueOf(o.akt))).append(attr("stat", o.akt == 2 ? "Billed" : "Open"))
                            .append(attr("skid", o.skid)).append(attr("dat", o.dat)).append("/>");
                }
                return xml.append("</KASSA>").toString();
            }
            case "zakaz.php": {
                Order o = orders.get(number(query, "ter") + "-" + number(query, "num"));
                if (o == null) return null;
                xml.append("<ZAKAZ>");
                for (Row r : o.rows) {
                    xml.append("<item").append(attr("cod", String.valueOf(r.cod))).append(attr("name", r.name))
                            .append(attr("kol", String.valueOf(r.intkol / 1000.0).replaceAll("\\.0$", "")))
                            .append(attr("price", r.price)).append("/>");
                }
                return xml.append("</ZAKAZ>").toString();
            }
            case "dcard.php": {
                Element card = card(decode(query.getOrDefault("find", "")), "code");
                return "<DCARD><DISCOUNT" + attr("card", card == null ? "" : card.getAttribute("card")) + "/></DCARD>";
            }
            case "shet.php": {
                Order o = orders.get(number(query, "ter") + "-" + number(query, "num"));
                if (o == null) return null;
                o.akt = 2;
                Element card = query.containsKey("card") ? card(decode(query.get("card")), "card") : null;
                if (card != null) o.skid = "-" + card.getAttribute("discount");
                return "<SHET" + attr("num", String.valueOf(o.num)) + attr("sum", String.format(Locale.US, "%.2f", sum(o))) + "/>";
            }
            case "kontr.php": {
                int open = 0;
                System.out.println("Control report of the open orders:");
                for (Order o : orders.values()) {
                    if (o.akt == 2) continue;
                    open++;
                    System.out.printf(Locale.US, "  order %d-%d, waiter %d, table %d: %.2f%n", o.ter, o.num, o.ofc, o.stl, sum(o));
                }
                return "<KONTR" + attr("orders", String.valueOf(open)) + "/>";
            }
            default:
                return null;
        }
    }

    /** Rows cod*intkol*rsd*msg joined by '|'; ter 0 and dop 0 open an order, else add to ter-dop. */
    private String insert(Map<String, String> query) {
        int ter = number(query, "ter"), dop = number(query, "dop");
        Order order;
        if (ter == 0 && dop == 0) {
            order = new Order();
            order.ter = TER;
            order.num = ++lastNum;
            order.ofc = number(query, "ofc");
            order.stl = number(query, "stl");
            order.dat = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        } else {
            order = orders.get(ter + "-" + dop);
        }
        int received = 0, recorded = 0;
        for (String line : query.getOrDefault("data", "").split("\\|")) {
            if (line.isEmpty()) continue;
            received++;
            String[] f = line.split("\\*", -1);
            Element item = null;
            for (Element e : elements("item")) if (e.getAttribute("cod").equals(f[0])) item = e;
            if (order == null || item == null) continue;
            Row row = new Row();
            row.cod = Integer.parseInt(f[0]);
            row.intkol = Integer.parseInt(f[1]);
            row.rsd = Integer.parseInt(f[2]);
            row.msg = f.length > 3 ? decode(f[3]) : "";
            row.name = item.getAttribute("name");
            row.price = item.getAttribute("price");
            order.rows.add(row);
            recorded++;
        }
        if (order != null && recorded > 0) orders.put(order.ter + "-" + order.num, order);
        return "<RESULT" + attr("rows", String.valueOf(received)) + attr("recorded", String.valueOf(recorded)) + "/>";
    }

    private static double sum(Order o) {
        double sum = 0;
        for (Row r : o.rows) sum += r.intkol * Double.parseDouble(r.price) / 1000;
        return sum;
    }

    private Element card(String value, String attribute) {
        for (Element c : elements("card")) if (c.getAttribute(attribute).equals(value)) return c;
        return null;
    }

    private List<Element> elements(String tag) {
        NodeList nodes = data.getElementsByTagName(tag);
        List<Element> list = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) list.add((Element) nodes.item(i));
        return list;
    }

    private static int number(Map<String, String> query, String name) {
        try {
            return Integer.parseInt(query.getOrDefault(name, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static String attr(String name, String value) {
        return " " + name + "=\"" + value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;") + "\"";
    }
}
