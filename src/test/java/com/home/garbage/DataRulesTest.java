/*
 * Checks the category data GarbageManager loads and how JsonUtils handles bad input. The first
 * test waits for four requirement lists, then expects the tab titles in a fixed order and, for
 * each name, an entity of that name whose requirements equal its require text split on the
 * full-width semicolon, with more than one item. The second expects malformed JSON to yield null
 * rather than throw.
 */
package com.home.garbage;

import com.home.garbage.bll.GarbageManager;
import com.home.garbage.entity.GarbageEntity;
import com.home.garbage.entity.ResponseEntity;
import com.home.garbage.net.JsonUtils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DataRulesTest extends AppTestCase {

    @Test
    public void categoriesAreKeyedByNameWithRequirementsSplitOnTheFullWidthSemicolon() throws InterruptedException {
        GarbageManager manager = GarbageManager.getInstance();
        manager.init();
        idleUntil(() -> manager.getRequireMap().size() == 4);
        assertEquals(Arrays.asList("可回收物", "有害垃圾", "湿垃圾", "干垃圾"), manager.getTabTitleList());
        for (String name : manager.getTabTitleList()) {
            GarbageEntity entity = manager.getGarbageMap().get(name);
            assertEquals(name, entity.getName());
            assertEquals(Arrays.asList(entity.getRequire().split("；")), manager.getRequireMap().get(name));
            assertTrue(manager.getRequireMap().get(name).size() > 1);
        }
    }

    @Test
    public void malformedJsonParsesToNull() {
        assertNull(JsonUtils.parseObject("{\"code\":", ResponseEntity.class));
        assertNull(JsonUtils.parseList("not json", GarbageEntity.class));
        assertEquals(200, JsonUtils.parseObject("{\"code\":200,\"data\":[]}", ResponseEntity.class).getCode());
    }
}
