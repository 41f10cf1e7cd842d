package com.mireria.jisngf42z5.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mireria.jisngf42z5.bean.event.StreetMessageEvent;
import com.mireria.jisngf42z5.net.InterfaceManager.LoginInterface;
import com.mireria.jisngf42z5.net.common.dto.SearchScenicSpotDto;
import com.mireria.jisngf42z5.net.common.vo.ScenicSpotVO;
import com.mireria.jisngf42z5.net.common.vo.VideoSourceVO;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;
import com.mireria.jisngf42z5.net.event.AutoLoginEvent;
import com.mireria.jisngf42z5.net.event.DeleteUserEvent;
import com.mireria.jisngf42z5.net.event.RegisterLogiE;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private static final String DEMO = "13800000000";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AutoLoginEvent login(String user, String pass) throws InterruptedException {
        return Backend.await(AutoLoginEvent.class, () -> LoginInterface.Login(user, pass));
    }

    @Test
    public void configIsReadAndChargingIsOn() throws Exception {
        assertTrue(Backend.await(AutoLoginEvent.class, LoginInterface::loadConfigs).isSuccess());
        assertTrue(CacheUtils.isNeedPay());
        assertEquals(2, CacheUtils.getNumbers());
        assertEquals("", CacheUtils.getLoginData().getUserId());
    }

    @Test
    public void signInIsSavedForTheNextStartAndAWrongPasswordFails() throws Exception {
        AutoLoginEvent wrong = login(DEMO, "nope");
        assertFalse(wrong.isSuccess());
        assertFalse(wrong.getMsg().isEmpty());
        assertEquals("", CacheUtils.getUserPassword().getUserName());

        assertTrue(login(DEMO, "123456").isSuccess());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        server.markPaid(DEMO);
        assertTrue(login(DEMO, "123456").isSuccess());
        CacheUtils.init(RuntimeEnvironment.getApplication());
        assertEquals(DEMO, CacheUtils.getUserPassword().getUserName());
        assertEquals("123456", CacheUtils.getUserPassword().getPassword());
        assertFalse(CacheUtils.getLoginData().getUserId().isEmpty());
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));

        CacheUtils.exitLogin();
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertEquals(2, CacheUtils.getNumbers());
    }

    @Test
    public void registerThenSignIn() throws Exception {
        RegisterLogiE first = Backend.await(RegisterLogiE.class, () -> LoginInterface.registerLogin2("13900000001", "pw1"));
        assertEquals("13900000001", first.name);
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        RegisterLogiE again = Backend.await(RegisterLogiE.class, () -> LoginInterface.registerLogin2("13900000001", "pw2"));
        assertNull(again.name);
        assertFalse(again.msg.isEmpty());
        assertTrue(login("13900000001", "pw1").isSuccess());
        assertEquals("13900000001", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void deletingTheAccountSignsOutAndRemovesIt() throws Exception {
        assertFalse(Backend.await(DeleteUserEvent.class, () -> LoginInterface.logoutAccount("x")).isSuccess());
        assertTrue(login(DEMO, "123456").isSuccess());
        assertTrue(Backend.await(DeleteUserEvent.class, () -> LoginInterface.logoutAccount("不用了")).isSuccess());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertFalse(login(DEMO, "123456").isSuccess());
    }

    @Test
    public void listPagesFilterByKeyword() throws Exception {
        StreetMessageEvent.SearchStreetViewListMessageEvent event = Backend.await(StreetMessageEvent.SearchStreetViewListMessageEvent.class,
                () -> StreetNetEventBusAPI.getStreetListNew("西湖", "baidu", false, 0, new StreetMessageEvent.SearchStreetViewListMessageEvent()));
        assertTrue(event.success);
        List<ScenicSpotVO> all = event.response.getData().getContent();
        assertEquals(3, all.size());
        for (ScenicSpotVO vo : all) {
            assertTrue(vo.getTitle().contains("西湖"));
        }
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setTag("baidu");
        dto.setKeyword("西湖");
        dto.setPageSize(2);
        dto.setPageIndex(1);
        StreetMessageEvent.SearchHometownListMessageEvent next = Backend.await(StreetMessageEvent.SearchHometownListMessageEvent.class,
                () -> StreetViewListAPI.getStreetListNew(dto, new StreetMessageEvent.SearchHometownListMessageEvent()));
        assertEquals(1, next.response.getData().getContent().size());
        assertEquals(all.get(2).getTitle(), next.response.getData().getContent().get(0).getTitle());
    }

    @Test
    public void liveSourcesAreFreeAndVipAndNullWhenTheCallFails() throws Exception {
        List<VideoSourceVO> live = live();
        assertNotNull(live);
        assertTrue(live.stream().anyMatch(VideoSourceVO::isVip));
        assertTrue(live.stream().anyMatch(v -> !v.isVip() && !v.getVideoUrl().isEmpty()));
        Backend.setBaseUrl("http://localhost:1/");
        assertNull(live());
    }

    private List<VideoSourceVO> live() throws InterruptedException {
        BlockingQueue<Object[]> answer = new ArrayBlockingQueue<>(1);
        MapVRAPI.getLive(list -> answer.add(new Object[]{list}));
        return (List<VideoSourceVO>) answer.poll(10, TimeUnit.SECONDS)[0];
    }

    @Test
    public void panoramaLookupFindsTheNearestOrNone() throws Exception {
        // Tian'anmen as Mercator x/y, 100 m off
        double x = 116.40989 * 20037508.34 / 180 + 100;
        double y = Math.log(Math.tan((90 + 39.91413) * Math.PI / 360)) / (Math.PI / 180) * 20037508.34 / 180;
        assertEquals("09000200011601011018471226N", panorama((int) x, (int) y).getJSONArray("content").getJSONObject(0).getString("ID"));
        assertEquals(0, panorama(0, 0).getJSONArray("content").length());
    }

    private JSONObject panorama(int x, int y) throws Exception {
        String url = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", x, y);
        StreetMessageEvent.BaiduLocationMessageEvent event = Backend.await(StreetMessageEvent.BaiduLocationMessageEvent.class,
                () -> HttpManager.getInstance().doGet(url, new StreetMessageEvent.BaiduLocationMessageEvent()));
        assertTrue(event.success);
        return new JSONObject(event.result);
    }
}
