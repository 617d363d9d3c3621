/*
 * Stand-in for the app's backend server: pet families — a group of people and the pets they keep.
 * Create and rename, invite and join, the member list (people and pets, sortable), quitting or
 * removing a member, and handing over the manager role. A member's own pets that are in no family
 * yet join the family with them.
 */
package cn.jalvanex.pet.server;

import cn.jalvanex.pet.server.PetServer.Req;
import cn.jalvanex.pet.server.PetServer.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.jalvanex.pet.server.PetServer.fail;
import static cn.jalvanex.pet.server.Views.obj;

final class FamilyHandlers {

    private FamilyHandlers() {
    }

    static void register(Map<String, Route> routes, Store s) {
        routes.put("family/create", new Route(true, r -> {
            String name = r.str("name");
            if (name.isEmpty()) throw fail("请输入家庭名称");
            if (name.length() > 20) throw fail("家庭名称不能超过20个字");
            List<String> image = r.fileUrls("image");
            if (r.lng("id") != 0) {
                Store.Family f = memberFamily(s, r, r.lng("id"));
                f.name = name;
                if (!image.isEmpty()) f.avatar = image.get(0);
                return null;
            }
            Store.Family f = new Store.Family();
            f.id = s.newId();
            f.name = name;
            f.avatar = image.isEmpty() ? r.user.avatar : image.get(0);
            f.managerId = r.uid();
            f.createTime = Store.now();
            s.families.put(f.id, f);
            join(s, f, r.uid());
            return null;
        }));
        routes.put("family/inviteJoinPetFamily", new Route(true, r -> {
            Store.Family f = memberFamily(s, r, r.lng("family_id"));
            List<Long> ids = Store.idList(r.str("invite_user_id"));
            if (ids.isEmpty()) throw fail("请选择要邀请的好友");
            for (long id : ids) {
                s.requireUser(id);
                if (f.userIds.contains(id)) continue;
                f.invites.put(id, r.uid());
                s.notifyText(id, "家庭邀请", r.user.nickname + "邀请你加入家庭「" + f.name + "」");
            }
            return null;
        }));
        routes.put("family/inviteJoinPetFamilyPage", new Route(true, r -> {
            Store.Family f = s.families.get(r.lng("family_id"));
            if (f == null) throw fail("家庭不存在");
            Store.User initiator = s.users.get(r.lng("initiate_user_id"));
            List<Object> members = new ArrayList<>();
            int sort = 0;
            for (Map<String, Object> row : Views.familyRows(s, f)) {
                members.add(obj("user_id", row.get("user_id"), "nickname", row.get("nickname"), "avatar", row.get("avatar"),
                        "sort", sort++, "pet_id", row.get("pet_id"), "gender", Integer.parseInt((String) row.get("gender"))));
            }
            return obj("initiate_nickname", initiator == null ? "" : initiator.nickname,
                    "initiate_avatar", initiator == null ? "" : initiator.avatar, "family_name", f.name,
                    "family_avatar", f.avatar, "user_type", userType(f, r.uid()), "member_list", members);
        }));
        routes.put("family/agreeJoinPetFamily", new Route(true, r -> {
            Store.Family f = s.families.get(r.lng("family_id"));
            if (f == null) throw fail("家庭不存在");
            if (f.userIds.contains(r.uid())) throw fail("你已经在这个家庭里了");
            f.invites.remove(r.uid());
            join(s, f, r.uid());
            long inviter = r.lng("initiate_user_id") != 0 ? r.lng("initiate_user_id") : f.managerId;
            s.notifyText(inviter, "家庭邀请", r.user.nickname + "加入了家庭「" + f.name + "」");
            return null;
        }));
        routes.put("family/petFamilyMemberList", new Route(true, r -> memberList(s, r)));
        routes.put("family/petFamilyMemberSort", new Route(true, r -> {
            Store.Family f = memberFamily(s, r, r.lng("family_id"));
            String[] userIds = r.str("user_ids").split(",");
            String[] petIds = r.str("pet_ids").split(",");
            String[] sorts = r.str("sorts").split(",");
            for (int i = 0; i < sorts.length && i < userIds.length; i++) {
                try {
                    long petId = i < petIds.length && !petIds[i].trim().isEmpty() ? Long.parseLong(petIds[i].trim()) : 0;
                    int sort = Integer.parseInt(sorts[i].trim());
                    f.sorts.put(petId != 0 ? "p" + petId : "u" + Long.parseLong(userIds[i].trim()), sort);
                } catch (NumberFormatException e) {
                    throw fail("排序数据有误");
                }
            }
            return null;
        }));
        routes.put("family/quitPetFamily", new Route(true, r -> {
            Store.Family f = memberFamily(s, r, r.lng("family_id"));
            long quitter = r.lng("quit_user_id") != 0 ? r.lng("quit_user_id") : r.uid();
            if (quitter != r.uid() && f.managerId != r.uid()) throw fail("只有管理员可以移除成员");
            if (!f.userIds.contains(quitter)) throw fail("TA不在这个家庭中");
            leave(s, f, quitter);
            if (quitter != r.uid()) s.notifyText(quitter, "家庭", "你已被移出家庭「" + f.name + "」");
            return null;
        }));
        routes.put("family/transferPetFamilyManage", new Route(true, r -> {
            Store.Family f = memberFamily(s, r, r.lng("family_id"));
            if (f.managerId != r.uid()) throw fail("只有管理员可以转让管理员身份");
            long to = r.lng("transfer_user_id");
            if (!f.userIds.contains(to) || s.user(to) == null) throw fail("只能转让给家庭成员");
            f.managerId = to;
            s.notifyText(to, "家庭", r.user.nickname + "把家庭「" + f.name + "」的管理员身份转让给了你");
            return null;
        }));
    }

    /** The viewer's type in a family: 2 manager, 0 member, -1 not in it. */
    private static int userType(Store.Family f, long userId) {
        if (f.managerId == userId) return 2;
        return f.userIds.contains(userId) ? 0 : -1;
    }

    private static Store.Family memberFamily(Store s, Req r, long id) {
        Store.Family f = s.families.get(id);
        if (f == null) throw fail("家庭不存在");
        if (!f.userIds.contains(r.uid())) throw fail("你不在这个家庭中");
        return f;
    }

    /** Adds a user, with their own pets that are in no family yet. */
    static void join(Store s, Store.Family f, long userId) {
        if (!f.userIds.contains(userId)) f.userIds.add(userId);
        for (Store.Pet p : s.pets.values()) {
            if (!p.deleted && p.parentId == userId && (p.familyId == 0 || s.families.get(p.familyId) == null)) p.familyId = f.id;
        }
    }

    /** Takes a user and their own pets out; the next member becomes manager; an empty family ends. */
    static void leave(Store s, Store.Family f, long userId) {
        f.userIds.remove(userId);
        f.sorts.remove("u" + userId);
        for (Store.Pet p : s.pets.values()) {
            if (p.familyId == f.id && p.parentId == userId) p.familyId = 0;
        }
        f.userIds.removeIf(id -> s.user(id) == null);
        if (f.userIds.isEmpty()) {
            s.families.remove(f.id);
            for (Store.Pet p : s.pets.values()) if (p.familyId == f.id) p.familyId = 0;
        } else if (f.managerId == userId) {
            f.managerId = f.userIds.get(0);
        }
    }

    /** family/petFamilyMemberList by family_id, or by pet_id (the pet's family, else its owners). */
    private static Object memberList(Store s, Req r) {
        Store.Family f = null;
        Store.Pet pet = null;
        if (r.lng("family_id") != 0) {
            f = s.families.get(r.lng("family_id"));
            if (f == null) throw fail("家庭不存在");
        } else {
            pet = s.requirePet(r.lng("pet_id"));
            if (pet.familyId != 0) f = s.families.get(pet.familyId);
        }
        List<Object> rows = new ArrayList<>();
        List<Object> userRows = new ArrayList<>();
        List<Object> petRows = new ArrayList<>();
        if (f != null) {
            int sort = 0;
            for (Map<String, Object> row : Views.familyRows(s, f)) {
                long petId = ((Number) row.get("pet_id")).longValue();
                rows.add(obj("avatar", row.get("avatar"), "nickname", row.get("nickname"), "pet_id", petId, "sort", sort,
                        "user_id", row.get("user_id"), "user_type", Integer.parseInt((String) row.get("user_type"))));
                if (petId == 0) {
                    userRows.add(rows.get(rows.size() - 1));
                } else if (pet == null || petId != pet.id) {
                    Store.Pet p = s.pets.get(petId);
                    petRows.add(obj("avatar", p.avatar, "gender", p.gender, "nickname", p.name, "pet_id", p.id, "sort", sort,
                            "user_id", p.parentId));
                }
                sort++;
            }
        } else {
            int sort = 0;
            for (long id : s.owners(pet)) {
                Store.User u = s.user(id);
                if (u == null) continue;
                Map<String, Object> row = obj("avatar", u.avatar, "nickname", u.nickname, "pet_id", 0, "sort", sort++,
                        "user_id", u.id, "user_type", id == pet.parentId ? 2 : 0);
                rows.add(row);
                userRows.add(row);
            }
        }
        int userType = f != null ? userType(f, r.uid()) : (s.ownerType(pet, r.uid()) == 1 ? 2 : s.ownerType(pet, r.uid()) == 2 ? 0 : -1);
        return obj("user_count", userRows.size(), "user_type", userType, "rows", rows, "user_rows", userRows, "pet_rows", petRows);
    }
}
