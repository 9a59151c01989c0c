package unnamed;

/**
 * The agent inbox tabs screen; its presenter makes no requests.
 */
public interface AgentInboxMainView extends PlaceholderView {
}
