package app.fragment.task;

// Marker type taken by the action's constructor
public class StartFragmentDirections {
}
