// Stand-in backend (test only): not part of the app. The in-memory data of the stand-in for the
// app's HTTP backend, loaded from stubs/backend/seed.json, and what each endpoint does with it.
package stubs.backend;

import com.google.gson.Gson;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * State and endpoint behaviour. Every method is called while holding this object's lock.
 */
final class BackendState {
    static final String APK_PATH = "apk/app.apk";

    // ---- seeded and stored records (Gson reads the seed into these) ----

    static final class Car {
        int id, typeId, agentModel, price, originalPrice, discountPrice, isDiscount, leader, isUs, hot;
        String brand, initial, introduction;
        Integer deleted = 1;
        List<Style> styles = new ArrayList<Style>();

        int effectivePrice() {
            return isDiscount == 1 && discountPrice > 0 ? discountPrice : price;
        }

        /** On sale (deleted 1); delisted cars stay in favourites and history but leave the lists. */
        boolean listed() {
            return deleted != null && deleted == 1;
        }
    }

    static final class Style {
        int id;
        String colorName, color, image;
        transient Car car;
    }

    static final class Banner {
        String value, remark;
        Integer carId;
    }

    static final class Agent {
        int id;
        String name, password, agentName, phone, agentArea, address;
    }

    static final class Gift {
        int id, cost, count;
        String name, image, remark;
    }

    static final class Version {
        int versionCode;
        String versionName, description;
    }

    static final class Address {
        int id, tacit;
        String name, phone, province, city, region, detail;
    }

    static final class Visit {
        int carId, daysAgo;
        Date date;
    }

    static final class User {
        int id, credits;
        String phone;
        List<Integer> favorites = new ArrayList<Integer>();
        List<Visit> history = new ArrayList<Visit>();
        List<Address> addresses = new ArrayList<Address>();
        List<Map<String, Object>> exchanges = new ArrayList<Map<String, Object>>();
        /** Exchanges already paid by one of the two parallel exchange calls: {giftId, count}. */
        transient List<int[]> paidByGift = new ArrayList<int[]>(), paidByReality = new ArrayList<int[]>();
    }

    static final class Application {
        int id, carStyleId, status, daysAgo;
        Integer agentId;
        String userPhone, name, phone, payMethod, province, city, region, address;
        boolean seen;
        Date date;
        List<String> photos = new ArrayList<String>();
    }

    static final class OrderRec {
        int id, agentId, carStyleId, number, status, checkBill, daysAgo;
        Integer isSign;
        String no, remit, expressNo, unpassCause;
        Date createTime;
    }

    static final class Feedback {
        String role, content, body;
        int accountId;
        List<String> images = new ArrayList<String>();
        Date date;
    }

    static final class Upload {
        final String contentType;
        final byte[] data;

        Upload(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    static final class Session {
        final String role;
        final int id;

        Session(String role, int id) {
            this.role = role;
            this.id = id;
        }
    }

    /** The seed file's shape. */
    static final class Seed {
        List<Car> cars;
        List<Banner> banners;
        String featureBack, platformBack;
        List<String> areas;
        List<Agent> agents;
        List<Gift> gifts;
        Version version;
        int newUserCredits;
        List<User> users;
        List<Application> applications;
        List<OrderRec> orders;
    }

    final String baseUrl;
    final Seed seed;
    final Map<Integer, Car> cars = new LinkedHashMap<Integer, Car>();
    final Map<Integer, Style> styles = new HashMap<Integer, Style>();
    final Map<String, User> users = new LinkedHashMap<String, User>();
    final Map<String, String> smsCodes = new HashMap<String, String>();
    final Map<String, Session> sessions = new HashMap<String, Session>();
    final Map<String, Upload> uploads = new HashMap<String, Upload>();
    final List<Feedback> feedback = new ArrayList<Feedback>();
    private final Random random = new Random();
    private int nextId = 1000;

    BackendState(String baseUrl, String seedJson) {
        this.baseUrl = baseUrl;
        seed = new Gson().fromJson(seedJson.replace("{base}", baseUrl), Seed.class);
        for (Car c : seed.cars) {
            cars.put(c.id, c);
            for (Style s : c.styles) {
                s.car = c;
                styles.put(s.id, s);
            }
        }
        long now = System.currentTimeMillis();
        for (User u : seed.users) {
            users.put(u.phone, u);
            for (Visit v : u.history) {
                v.date = new Date(now - TimeUnit.DAYS.toMillis(v.daysAgo));
            }
        }
        for (Application a : seed.applications) {
            a.date = new Date(now - TimeUnit.DAYS.toMillis(a.daysAgo) - TimeUnit.HOURS.toMillis(1));
        }
        for (OrderRec o : seed.orders) {
            o.createTime = new Date(now - TimeUnit.DAYS.toMillis(o.daysAgo) - TimeUnit.HOURS.toMillis(2));
            o.no = orderNo(o);
        }
    }

    // ---- answers ----

    /** A JSON object from key, value pairs; null values are left out. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    static Map<String, Object> ok(String message, Object rows) {
        return map("success", true, "message", message, "rows", rows);
    }

    static Map<String, Object> ok(Object rows) {
        return ok("成功", rows);
    }

    static Map<String, Object> msg(boolean success, String message) {
        return map("success", success, "message", message);
    }

    static Map<String, Object> fail(String message) {
        return msg(false, message);
    }

    static final Map<String, Object> BAD_PARAMS = Collections.unmodifiableMap(fail("参数错误"));

    // ---- views (JSON field names = the app's bean getters) ----

    Map<String, Object> style(Style s) {
        return map("id", s.id, "image", s.image, "colorName", s.colorName, "color", s.color);
    }

    Map<String, Object> styleVo(Style s) {
        Map<String, Object> m = style(s);
        m.put("car", carVo(s.car));
        return m;
    }

    Map<String, Object> carVo(Car c) {
        List<Object> list = new ArrayList<Object>();
        for (Style s : c.styles) {
            list.add(style(s));
        }
        return map("id", c.id, "brand", c.brand, "introduction", c.introduction, "typeId", c.typeId,
                "price", c.price, "originalPrice", c.originalPrice, "discountPrice", c.discountPrice,
                "isDiscount", c.isDiscount, "leader", c.leader, "isUs", c.isUs, "hot", c.hot,
                "deleted", c.deleted, "listCarStyle", list);
    }

    List<Object> carVos(Iterable<Car> list) {
        List<Object> out = new ArrayList<Object>();
        for (Car c : list) {
            out.add(carVo(c));
        }
        return out;
    }

    Map<String, Object> agent(Agent a) {
        return map("id", a.id, "name", a.name, "agentName", a.agentName, "phone", a.phone,
                "agentArea", a.agentArea, "address", a.address);
    }

    Map<String, Object> user(User u) {
        return map("id", u.id, "phone", u.phone, "credits", u.credits);
    }

    Map<String, Object> application(Application a) {
        Agent ag = agentById(a.agentId);
        return map("id", a.id, "name", a.name, "phone", a.phone, "payMethod", a.payMethod,
                "province", a.province, "city", a.city, "region", a.region, "address", a.address,
                "status", a.status, "date", a.date, "photos", a.photos,
                "carStyleVo", styleVo(styles.get(a.carStyleId)), "agent", ag == null ? null : agent(ag));
    }

    Map<String, Object> orderBean(OrderRec o) {
        return map("id", o.id, "no", o.no, "number", o.number, "createTime", o.createTime,
                "remit", o.remit, "status", o.status, "checkBill", o.checkBill, "isSign", o.isSign,
                "carStyleVo", styleVo(styles.get(o.carStyleId)));
    }

    // ---- lookups and helpers ----

    Agent agentById(Integer id) {
        return seed.agents.stream().filter(a -> id != null && a.id == id).findFirst().orElse(null);
    }

    User userById(int id) {
        return users.values().stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    Gift gift(Integer id) {
        return seed.gifts.stream().filter(g -> id != null && g.id == id).findFirst().orElse(null);
    }

    Address address(User u, Integer id) {
        return u.addresses.stream().filter(a -> id != null && a.id == id).findFirst().orElse(null);
    }

    /** The session agent's own order named by the orderId parameter, or null. */
    OrderRec order(StubBackend.Req r) {
        Integer id = r.i("orderId");
        return seed.orders.stream().filter(o -> id != null && o.id == id && o.agentId == r.session.id)
                .findFirst().orElse(null);
    }

    /** The session agent's own applications. */
    List<Application> agentApplications(StubBackend.Req r) {
        return seed.applications.stream().filter(a -> a.agentId != null && a.agentId == r.session.id)
                .collect(Collectors.toList());
    }

    int newId() {
        return ++nextId;
    }

    String newToken(String role, int id) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(role, id));
        return token;
    }

    /** Stores an uploaded file and returns the URL the stand-in serves it at. */
    String store(Multipart.Part p) {
        String name = p.fileName == null ? "" : p.fileName;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
        String type = p.contentType != null && p.contentType.startsWith("image/") ? p.contentType
                : URLConnection.guessContentTypeFromName(name);
        String id = "u" + newId() + ext.replaceAll("[^A-Za-z0-9.]", "");
        uploads.put(id, new Upload(type == null ? "application/octet-stream" : type, p.data));
        return baseUrl + "upload/" + id;
    }

    static String orderNo(OrderRec o) {
        return "DD" + new SimpleDateFormat("yyyyMMdd").format(o.createTime) + o.id;
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** Groups items, newest first, by day: [{date: newest date of the day, key: [views]}]. */
    @SuppressWarnings("unchecked")
    static <T> List<Object> byDay(List<T> items, Function<T, Date> date, String key, Function<T, Object> view) {
        items.sort((x, y) -> date.apply(y).compareTo(date.apply(x)));
        Map<String, Map<String, Object>> days = new LinkedHashMap<String, Map<String, Object>>();
        for (T t : items) {
            Map<String, Object> g = days.computeIfAbsent(day(date.apply(t)),
                    k -> map("date", date.apply(t), key, new ArrayList<Object>()));
            ((List<Object>) g.get(key)).add(view.apply(t));
        }
        return new ArrayList<Object>(days.values());
    }

    void copyCar(int carId, int count) {
        Gson gson = new Gson();
        for (int i = 0; i < count; i++) {
            Car c = gson.fromJson(gson.toJson(cars.get(carId)), Car.class);
            c.id = newId();
            c.hot = 0;
            c.deleted = 1;
            cars.put(c.id, c);
        }
    }

    // ---- user/ ----

    Object sendMessage(StubBackend.Req r) {
        String phone = r.s("phone");
        if (phone == null || !phone.matches("^1[0-9]{10}$")) {
            return fail("手机号格式错误");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("[stub backend] SMS code for " + phone + ": " + code);
        return msg(true, "验证码已发送");
    }

    Object verifyPhone(StubBackend.Req r) {
        String phone = r.s("phone");
        String code = r.s("code");
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return fail("验证码错误");
        }
        smsCodes.remove(phone);
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.id = newId();
            u.phone = phone;
            u.credits = seed.newUserCredits;
            users.put(phone, u);
        }
        r.newToken = newToken("user", u.id);
        return msg(true, "登录成功");
    }

    Object userInfo(StubBackend.Req r) {
        return ok(user(r.user));
    }

    /** With carId that car, without it the leader car; favorite only with a user session. */
    Object carDetail(StubBackend.Req r) {
        Integer id = r.i("carId");
        Car car = id != null ? cars.get(id)
                : cars.values().stream().filter(c -> c.leader == 1).findFirst().orElse(null);
        if (car == null) {
            return fail("车辆不存在");
        }
        return ok(map("car", carVo(car), "favorite", r.user != null && r.user.favorites.contains(car.id)));
    }

    Object putFavorite(StubBackend.Req r) {
        Integer id = r.i("carId");
        if (id == null || !cars.containsKey(id)) {
            return fail("车辆不存在");
        }
        if (!r.user.favorites.contains(id)) {
            r.user.favorites.add(id);
        }
        return msg(true, "收藏成功");
    }

    Object cancelFavorite(StubBackend.Req r) {
        Integer id = r.i("carId");
        return id != null && r.user.favorites.remove(id) ? msg(true, "已取消收藏") : fail("未收藏该车辆");
    }

    Object getFavorites(StubBackend.Req r) {
        return ok(carVos(r.user.favorites.stream().map(cars::get).collect(Collectors.toList())));
    }

    Object putHistory(StubBackend.Req r) {
        Integer id = r.i("carId");
        if (id == null || !cars.containsKey(id)) {
            return fail("车辆不存在");
        }
        Visit v = new Visit();
        v.carId = id;
        v.date = new Date();
        r.user.history.add(v);
        return msg(true, "成功");
    }

    /** Per day, newest first, each car once a day with the time of its last visit. */
    Object getHistory(StubBackend.Req r) {
        List<Visit> visits = new ArrayList<Visit>(r.user.history);
        Collections.reverse(visits);
        Set<String> seen = new HashSet<String>();
        visits.removeIf(v -> !seen.add(day(v.date) + "/" + v.carId));
        return ok(byDay(visits, v -> v.date, "history", v -> {
            Map<String, Object> car = carVo(cars.get(v.carId));
            car.put("historyDate", v.date);
            return car;
        }));
    }

    Object getAddresses(StubBackend.Req r) {
        return ok(r.user.addresses);
    }

    private Object saveAddress(StubBackend.Req r, Address a) {
        if (r.missing("name", "phone", "province", "city", "region", "detail")) {
            return BAD_PARAMS;
        }
        a.name = r.s("name");
        a.phone = r.s("phone");
        a.province = r.s("province");
        a.city = r.s("city");
        a.region = r.s("region");
        a.detail = r.s("detail");
        a.tacit = r.i("tacit", 0) == 1 ? 1 : 0;
        if (a.tacit == 1) {
            r.user.addresses.forEach(other -> other.tacit = other == a ? 1 : 0);
        }
        return msg(true, "保存成功");
    }

    Object submitAddress(StubBackend.Req r) {
        Address a = new Address();
        Object answer = saveAddress(r, a);
        if (answer != BAD_PARAMS) {
            a.id = newId();
            r.user.addresses.add(a);
        }
        return answer;
    }

    Object updateAddress(StubBackend.Req r) {
        Address a = address(r.user, r.i("id"));
        return a == null ? fail("地址不存在") : saveAddress(r, a);
    }

    Object deleteAddress(StubBackend.Req r) {
        Address a = address(r.user, r.i("addressId"));
        return a != null && r.user.addresses.remove(a) ? msg(true, "删除成功") : fail("地址不存在");
    }

    /** A purchase application, sent to the agent of its province; rows = that agent (or none). */
    Object applyCar(StubBackend.Req r) {
        if (r.missing("name", "phone", "province", "city", "region", "address", "payMethod")) {
            return BAD_PARAMS;
        }
        Integer styleId = r.i("carStyleId");
        if (styleId == null || !styles.containsKey(styleId)) {
            return fail("车型不存在");
        }
        List<Multipart.Part> files = r.parts.stream()
                .filter(p -> p.name != null && p.name.startsWith("file") && p.data.length > 0)
                .collect(Collectors.toList());
        if (files.size() < 2) {
            return fail("请上传两张照片");
        }
        Application a = new Application();
        a.id = newId();
        a.userPhone = r.user.phone;
        a.name = r.s("name");
        a.phone = r.s("phone");
        a.payMethod = r.s("payMethod");
        a.province = r.s("province");
        a.city = r.s("city");
        a.region = r.s("region");
        a.address = r.s("address");
        a.carStyleId = styleId;
        a.date = new Date();
        files.forEach(p -> a.photos.add(store(p)));
        Agent agent = seed.agents.stream().filter(ag -> ag.agentArea.equals(a.province)).findFirst().orElse(null);
        a.agentId = agent == null ? null : agent.id;
        seed.applications.add(a);
        return ok("申请成功", agent == null ? null : agent(agent));
    }

    Object getUserApplies(StubBackend.Req r) {
        List<Object> out = seed.applications.stream().filter(a -> a.userPhone.equals(r.user.phone))
                .map(this::application).collect(Collectors.toList());
        Collections.reverse(out);
        return ok(out);
    }

    Object getCredits(StubBackend.Req r) {
        return ok(r.user.credits);
    }

    Object getGifts(StubBackend.Req r) {
        return ok(seed.gifts);
    }

    private static boolean takePair(List<int[]> list, int giftId, int count) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)[0] == giftId && list.get(i)[1] == count) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Checks stock and credits and takes both; null when done, else the reason. */
    private static String pay(User u, Gift g, int count) {
        if (count <= 0) {
            return "数量错误";
        }
        if (g.count < count) {
            return "库存不足";
        }
        if (u.credits < g.cost * count) {
            return "积分不足";
        }
        g.count -= count;
        u.credits -= g.cost * count;
        return null;
    }

    /*
     * The app sends exchage_gift and exchange_reality for one redemption at the same time, in no
     * fixed order. Whichever arrives first pays (credits and stock); the second finds the payment
     * and does not pay again.
     */

    Object exchangeGift(StubBackend.Req r) {
        Gift g = gift(r.i("giftId"));
        int count = r.i("count", 0);
        if (g == null) {
            return fail("礼品不存在");
        }
        if (!takePair(r.user.paidByReality, g.id, count)) {
            String error = pay(r.user, g, count);
            if (error != null) {
                return fail(error);
            }
            r.user.paidByGift.add(new int[] {g.id, count});
        }
        return msg(true, "兑换成功");
    }

    Object exchangeReality(StubBackend.Req r) {
        Address a = address(r.user, r.i("addressId"));
        Gift g = gift(r.i("giftId"));
        int count = r.i("number", 0);
        if (a == null || g == null) {
            return fail(a == null ? "地址不存在" : "礼品不存在");
        }
        if (!takePair(r.user.paidByGift, g.id, count)) {
            String error = pay(r.user, g, count);
            if (error != null) {
                return fail(error);
            }
            r.user.paidByReality.add(new int[] {g.id, count});
        }
        r.user.exchanges.add(map("id", newId(), "gift", g, "number", count, "address", a, "date", new Date()));
        return msg(true, "兑换成功");
    }

    Object realityGifts(StubBackend.Req r) {
        List<Object> out = new ArrayList<Object>(r.user.exchanges);
        Collections.reverse(out);
        return ok(out);
    }

    /** Feedback of either role: content (with the device info the app appends) and images. */
    Object putSuggest(StubBackend.Req r) {
        String content = r.s("content");
        if (content == null || content.trim().isEmpty()) {
            return fail("请输入反馈内容");
        }
        Feedback f = new Feedback();
        f.role = r.session.role;
        f.accountId = r.session.id;
        f.content = content;
        f.date = new Date();
        r.parts.stream().filter(p -> p.data.length > 0).forEach(p -> f.images.add(store(p)));
        if (r.parts.isEmpty() && r.body.length > 0) {
            f.body = new String(r.body, StandardCharsets.UTF_8);
        }
        feedback.add(f);
        return msg(true, "提交成功，感谢您的反馈");
    }

    Object logOff(StubBackend.Req r) {
        sessions.remove(r.token);
        r.clearToken = true;
        return msg(true, "已退出登录");
    }

    // ---- agent/ ----

    Object agentLogin(StubBackend.Req r) {
        for (Agent a : seed.agents) {
            if (a.name.equals(r.s("name")) && a.password.equals(r.s("password"))) {
                r.newToken = newToken("agent", a.id);
                return msg(true, "登录成功");
            }
        }
        return fail("用户名或密码错误");
    }

    Object agentInfo(StubBackend.Req r) {
        return ok(agent(agentById(r.session.id)));
    }

    /** Own applications with that status per day as [{date, cars}]; an application stays new until the agent changes its status. */
    Object agentApplies(StubBackend.Req r) {
        Integer status = r.i("status");
        if (status == null) {
            return BAD_PARAMS;
        }
        List<Application> mine = agentApplications(r);
        mine.removeIf(a -> a.status != status);
        return ok(byDay(mine, a -> a.date, "cars", this::application));
    }

    Object applyUncheck(StubBackend.Req r) {
        return ok((int) agentApplications(r).stream().filter(a -> a.status == 0 && !a.seen).count());
    }

    Object changeStatus(StubBackend.Req r) {
        Integer id = r.i("id");
        int status = r.i("status", -1);
        if (id == null || status < 0 || status > 2) {
            return BAD_PARAMS;
        }
        for (Application a : agentApplications(r)) {
            if (a.id == id) {
                a.status = status;
                a.seen = true;
                return msg(true, "操作成功");
            }
        }
        return fail("申请不存在");
    }

    /** An order to the platform with its remittance voucher, status 0 (审核中). */
    Object submitOrder(StubBackend.Req r) {
        Integer styleId = r.i("carStyleId");
        int number = r.i("number", 0);
        if (styleId == null || !styles.containsKey(styleId)) {
            return fail("车型不存在");
        }
        if (number <= 0) {
            return fail("数量不能为0");
        }
        Multipart.Part voucher = r.parts.stream().filter(p -> "file".equals(p.name) && p.data.length > 0)
                .findFirst().orElse(null);
        if (voucher == null) {
            return fail("请上传汇款凭证");
        }
        OrderRec o = new OrderRec();
        o.id = newId();
        o.agentId = r.session.id;
        o.createTime = new Date();
        o.no = orderNo(o);
        o.carStyleId = styleId;
        o.number = number;
        o.remit = store(voucher);
        seed.orders.add(o);
        return msg(true, "提交成功，等待审核");
    }

    /** Own orders with that status per day as [{date, order}]; an order is read (checkBill 1) once its reason or express number was asked for. */
    Object getOrders(StubBackend.Req r) {
        Integer status = r.i("status");
        if (status == null) {
            return BAD_PARAMS;
        }
        List<OrderRec> mine = seed.orders.stream().filter(o -> o.agentId == r.session.id && o.status == status)
                .collect(Collectors.toList());
        return ok(byDay(mine, o -> o.createTime, "order", this::orderBean));
    }

    Object uncheckNumber(StubBackend.Req r) {
        int[] n = new int[3];
        seed.orders.stream().filter(o -> o.agentId == r.session.id && o.checkBill == 0).forEach(o -> n[o.status]++);
        return ok(map("first", n[1], "second", n[2]));
    }

    Object unpassCause(StubBackend.Req r) {
        OrderRec o = order(r);
        if (o == null || o.status != 2) {
            return fail("订单不存在");
        }
        o.checkBill = 1;
        return ok(o.unpassCause == null ? "" : o.unpassCause);
    }

    Object expressNo(StubBackend.Req r) {
        OrderRec o = order(r);
        if (o == null || o.status != 1) {
            return fail("订单不存在");
        }
        o.checkBill = 1;
        return o.expressNo == null ? fail("暂无快递单号") : ok(o.expressNo);
    }

    Object expressSign(StubBackend.Req r) {
        OrderRec o = order(r);
        if (o == null || o.status != 1) {
            return fail("订单不存在");
        }
        if (o.isSign != null && o.isSign == 1) {
            return fail("已签收");
        }
        o.isSign = 1;
        return msg(true, "已确认收货");
    }

    // ---- car/, constant/, area/ ----

    Object carBrands(StubBackend.Req r) {
        return ok(cars.values().stream().filter(Car::listed).map(c -> c.brand).distinct().collect(Collectors.toList()));
    }

    /** The cars of exactly that brand as CarCycle {id, introduction, price, discountPrice, isDiscount}. */
    Object carIntroductions(StubBackend.Req r) {
        return ok(cars.values().stream().filter(Car::listed).filter(c -> c.brand.equals(r.s("brand")))
                .map(c -> map("id", c.id, "introduction", c.introduction, "price", c.price,
                        "discountPrice", c.discountPrice, "isDiscount", c.isDiscount))
                .collect(Collectors.toList()));
    }

    Object carStyles(StubBackend.Req r) {
        Car c = cars.get(r.i("carId", -1));
        return c == null ? fail("车辆不存在") : ok(c.styles.stream().map(this::style).collect(Collectors.toList()));
    }

    /**
     * Filters by typeId (0 all, 1-7 body type, 8 agent models) and price range (yuan, on the price
     * paid), sorts by order (0 hot first, 1 brand initial, 2 price up, 3 price down), then pages
     * (page from 1; without row, everything). total counts before paging.
     */
    Object getCars(StubBackend.Req r) {
        int typeId = r.i("typeId", 0);
        int min = r.i("minPrice", Integer.MIN_VALUE);
        int max = r.i("maxPrice", Integer.MAX_VALUE);
        Comparator<Car> byId = Comparator.comparingInt(c -> c.id);
        Comparator<Car> byPrice = Comparator.comparingInt(Car::effectivePrice);
        List<Comparator<Car>> orders = Arrays.asList(
                Comparator.comparingInt((Car c) -> -c.hot).thenComparing(byId),
                Comparator.comparing((Car c) -> c.initial).thenComparing(byId),
                byPrice.thenComparing(byId), byPrice.reversed().thenComparing(byId));
        int order = r.i("order", 0);
        List<Car> list = cars.values().stream().filter(Car::listed)
                .filter(c -> typeId == 0 || (typeId == 8 ? c.agentModel == 1 : c.typeId == typeId))
                .filter(c -> c.effectivePrice() >= min && c.effectivePrice() <= max)
                .sorted(orders.get(order >= 0 && order < orders.size() ? order : 0))
                .collect(Collectors.toList());
        int total = list.size();
        int row = r.i("row", 0);
        if (row > 0) {
            int from = Math.min(total, (Math.max(1, r.i("page", 1)) - 1) * row);
            list = list.subList(from, Math.min(total, from + row));
        }
        return map("success", true, "message", "成功", "total", total, "rows", carVos(list));
    }

    Object discountCars(StubBackend.Req r) {
        return ok(carVos(cars.values().stream().filter(Car::listed).filter(c -> c.isDiscount == 1 || c.leader == 1)
                .collect(Collectors.toList())));
    }

    Object banners(StubBackend.Req r) {
        return ok(seed.banners);
    }

    Object featureBack(StubBackend.Req r) {
        return ok(seed.featureBack);
    }

    Object platformBack(StubBackend.Req r) {
        return ok(seed.platformBack);
    }

    Object apkInfo(StubBackend.Req r) {
        return ok(map("versionCode", seed.version.versionCode, "versionName", seed.version.versionName,
                "description", seed.version.description, "url", baseUrl + APK_PATH));
    }

    Object areas(StubBackend.Req r) {
        return ok(seed.areas);
    }

    /** Everything stored, for tests that check what a job left behind. */
    Map<String, Object> snapshot() {
        return map("users", new ArrayList<User>(users.values()), "applications", seed.applications,
                "orders", seed.orders, "gifts", seed.gifts, "feedback", feedback, "smsCodes", smsCodes);
    }
}
