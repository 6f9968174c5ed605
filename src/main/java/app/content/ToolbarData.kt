package app.content

/** What ContentInitLoader puts into the toolbar's titleSource; nothing in the code creates one yet. */
class ToolbarData
