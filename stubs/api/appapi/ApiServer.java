/*
 * handler turns the urlencoded body into a map, keeping the last value of a repeated field and
 * dropping pairs without an equals sign. It then asks the endpoint and answers 200 with JSON, or
 * 400 with an empty body when the endpoint gives null. constellation gives null for an unknown
 * sign or for a type other than today or tomorrow, while laohuangli answers a bad date with a 200
 * error reply. Fortunes are seeded from the day and the sign, so every request for one sign on one
 * day gets the same reply.
 */
package appapi;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the web APIs at www.app-api.example, which can't be had here: the constellation and
 * the laohuangli endpoints. Tests and the start run it on 127.0.0.1 as the HTTP proxy, so each
 * request arrives with its absolute URL and its path picks the endpoint. A fortune is worked out
 * from the sign and the day; the almanac comes from cn.6tail:lunar.
 */
public class ApiServer {
    private static final List<String> SIGNS = Arrays.asList("白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座");
    private static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色",
            "白色", "黑色"};
    private static final String[] ASPECTS = {"健康", "爱情", "财运", "工作"};

    private interface Endpoint {
        /** The reply to a form, or null for a 400. */
        JSONObject answer(Map<String, String> form) throws JSONException;
    }

    /** Starts on a free port of 127.0.0.1 and makes it the HTTP proxy of this process. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/thirdparty/constellation", handler(ApiServer::constellation));
        server.createContext("/thirdparty/laohuangli", handler(ApiServer::laohuangli));
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static HttpHandler handler(Endpoint endpoint) {
        return exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2) {
                    form.put(URLDecoder.decode(field[0], UTF_8), URLDecoder.decode(field[1], UTF_8));
                }
            }
            JSONObject reply;
            try {
                reply = endpoint.answer(form);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            byte[] body = reply == null ? new byte[0] : reply.toString().getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply == null ? 400 : 200, reply == null ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        };
    }

    /** consName, one of the twelve signs, and type, today or tomorrow. */
    private static JSONObject constellation(Map<String, String> form) throws JSONException {
        int sign = SIGNS.indexOf(form.get("consName"));
        String type = form.get("type");
        if (sign < 0 || !"today".equals(type) && !"tomorrow".equals(type)) {
            return null;
        }
        LocalDate day = LocalDate.now().plusDays(type.equals("today") ? 0 : 1);
        Random random = new Random(day.toEpochDay() * SIGNS.size() + sign);
        int[] scores = new int[ASPECTS.length];
        int best = 0;
        int worst = 0;
        int sum = 0;
        for (int i = 0; i < scores.length; i++) {
            scores[i] = 30 + random.nextInt(71);
            sum += scores[i];
            best = scores[i] > scores[best] ? i : best;
            worst = scores[i] < scores[worst] ? i : worst;
        }
        int all = sum / scores.length;
        return new JSONObject()
                .put("date", day.format(DateTimeFormatter.BASIC_ISO_DATE))
                .put("name", SIGNS.get(sign))
                .put("datetime", day.format(DateTimeFormatter.ofPattern("yyyy年M月d日")))
                .put("all", String.valueOf(all))
                .put("health", String.valueOf(scores[0]))
                .put("love", String.valueOf(scores[1]))
                .put("money", String.valueOf(scores[2]))
                .put("work", String.valueOf(scores[3]))
                .put("color", COLORS[random.nextInt(COLORS.length)])
                .put("number", 1 + random.nextInt(9))
                .put("QFriend", SIGNS.get(random.nextInt(SIGNS.size())))
                .put("summary", "综合运势" + all + "分，" + ASPECTS[best] + "运最好，"
                        + ASPECTS[worst] + "方面宜多留心。");
    }

    /** date as y-m-d. */
    private static JSONObject laohuangli(Map<String, String> form) throws JSONException {
        Lunar lunar;
        try {
            String[] ymd = form.get("date").split("-");
            LocalDate day = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]),
                    Integer.parseInt(ymd[2]));
            lunar = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth()).getLunar();
        } catch (RuntimeException e) {
            return new JSONObject().put("reason", "日期格式错误").put("error_code", 206301);
        }
        JSONObject result = new JSONObject()
                .put("yinli", lunar.getYearInGanZhi() + "(" + lunar.getYearShengXiao() + ")年"
                        + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese())
                .put("wuxing", lunar.getDayNaYin())
                .put("chongsha", "冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha())
                .put("baiji", lunar.getPengZuGan() + " " + lunar.getPengZuZhi())
                .put("jishen", String.join(" ", lunar.getDayJiShen()))
                .put("yi", String.join(" ", lunar.getDayYi()))
                .put("xiongshen", String.join(" ", lunar.getDayXiongSha()))
                .put("ji", String.join(" ", lunar.getDayJi()));
        return new JSONObject().put("reason", "successed").put("result", result);
    }
}
