package accessibility;

/** The accessibility information of one virtual view. */
public class NodeInfo {
}
