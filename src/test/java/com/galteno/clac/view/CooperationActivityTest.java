/*
 * Tests the contact page, which is reached from settings row 0. When the server answers, the page
 * lists the server's two departments with every group expanded, and tapping a group header leaves
 * that group open. Without an answer, the page shows the last cached list, or a one-department
 * local list if nothing has been cached.
 */
package com.galteno.clac.view;

import static com.galteno.clac.view.CurrencyActivityTest.network;
import static com.galteno.clac.view.CurrencyActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo;
import android.widget.ExpandableListView;

import com.galteno.clac.AppTest;

import org.junit.Test;

import java.util.List;

public class CooperationActivityTest extends AppTest {

    /**
     * Each entry is a group's header text, a colon, then that group's rows joined by commas, in
     * the form CurrencyActivityTest.rows builds.
     */
    static final List<String> SERVER = List.of("商务合作: 王先生 bd@example.com 010-12345678",
            "意见反馈: 李女士 feedback@example.com 010-87654321, 客服 support@example.com 400-000-0000");

    static List<String> contacts(SettingActivity settings) throws Exception {
        CooperationActivity page = AboutActivityTest.open(settings, 0, CooperationActivity.class);
        waitFor(() -> !page.dialog.isShowing());
        return rows(page.coopreationExpanlistview);
    }

    @Test
    public void contactUsShowsTheServersDepartmentsAllOpen() throws Exception {
        CooperationActivity page = AboutActivityTest.open(AboutActivityTest.settings(), 0, CooperationActivity.class);
        ExpandableListView list = page.coopreationExpanlistview;
        assertEquals("联系我们", page.titleText.getText().toString());
        // The list's first child is a header view, and it is checked before the groups load.
        assertEquals("欢迎联系我们", CurrencyActivityTest.texts(list.getChildAt(0)).trim());
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(SERVER, rows(list));
        // ExpandableListView's default tap on a group header toggles it, so the assertion below
        // shows that this page keeps its groups open.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
        assertTrue(list.isGroupExpanded(1));
        page.back.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutAnAnswerTheCachedListShowsElseTheLocalOne() throws Exception {
        SettingActivity settings = AboutActivityTest.settings();
        NetworkInfo online = network(null);
        assertEquals(List.of("商务合作: 张三 contact.one@mail.example, 李四 contact.two@mail.example"), contacts(settings));
        network(online);
        // Once online, the server's list replaces the local one and is cached for the offline and
        // failing loads that follow.
        assertEquals(SERVER, contacts(settings));
        network(null);
        assertEquals(SERVER, contacts(settings));
        network(online);
        assertEquals(SERVER, failing(() -> contacts(settings)));
    }
}
