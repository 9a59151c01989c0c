/*
 * Lists every fragment that can receive dependencies, with one overload per concrete fragment
 * type. A fragment calls inject(this), and Java picks the overload by the argument's compile-time
 * type. So the call must be made where this has exactly one of the listed types, or the wrong
 * overload, or none, is chosen. A fragment missing from this list cannot be injected through this
 * interface until its own method is added here.
 */
package unnamed;

import com.dalmelia.ajid.wafc.ui.home.fragment.HomeFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.AgentInboxMainFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.CustomerFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.CustomerMainFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.InboxFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.OrderFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.OrderMainFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.AgentMineFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.CollectionFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.HistoryFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.MineMainFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.RucksackFragment;
import com.dalmelia.ajid.wafc.ui.type.fragment.TypeFragment;

/**
 * Fragment counterpart of ActivityInjector: one method per fragment type, each implemented by
 * FragmentComponent with that fragment's own members injector.
 */
public interface FragmentInjector {
    void inject(HomeFragment homeFragment);

    void inject(TypeFragment typeFragment);

    void inject(InboxFragment inboxFragment);

    void inject(CustomerFragment customerFragment);

    void inject(OrderFragment orderFragment);

    void inject(CollectionFragment collectionFragment);

    void inject(HistoryFragment historyFragment);

    void inject(OrderMainFragment orderMainFragment);

    void inject(CustomerMainFragment customerMainFragment);

    void inject(AgentMineFragment agentMineFragment);

    void inject(RucksackFragment rucksackFragment);

    void inject(MineMainFragment mineMainFragment);

    void inject(AgentInboxMainFragment agentInboxMainFragment);
}
